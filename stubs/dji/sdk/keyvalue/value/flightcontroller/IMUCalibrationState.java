// Stand-in for the drone SDK: IMU calibration states.
package dji.sdk.keyvalue.value.flightcontroller;

public enum IMUCalibrationState {
    NONE,
    CALIBRATING,
    SUCCESSFUL,
    FAILED,
    UNKNOWN
}
