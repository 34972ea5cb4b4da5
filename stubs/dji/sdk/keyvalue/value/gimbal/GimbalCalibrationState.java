// Stand-in for the drone SDK: gimbal calibration states.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalCalibrationState {
    IDLE,
    IN_PROGRESS,
    FAILED
}
