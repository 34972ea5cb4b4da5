// Stand-in for the drone SDK: compass calibration states.
package dji.sdk.keyvalue.value.flightcontroller;

public enum CompassCalibrationState {
    IDLE,
    HORIZONTAL,
    VERTICAL,
    SUCCEEDED,
    FAILED
}
