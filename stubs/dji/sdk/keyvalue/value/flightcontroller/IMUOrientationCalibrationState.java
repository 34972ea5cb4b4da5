// Stand-in for the drone SDK: IMU orientation calibration states.
package dji.sdk.keyvalue.value.flightcontroller;

public enum IMUOrientationCalibrationState {
}
