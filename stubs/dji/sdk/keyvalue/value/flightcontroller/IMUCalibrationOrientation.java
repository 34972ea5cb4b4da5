// Stand-in for the drone SDK: IMU calibration orientations.
package dji.sdk.keyvalue.value.flightcontroller;

public enum IMUCalibrationOrientation {
    NOSE_DOWN,
    TAIL_DOWN,
    RIGHT_DOWN,
    LEFT_DOWN,
    BOTTOM_DOWN,
    TOP_DOWN,
    UNKNOWN
}
