// Stand-in for the drone SDK: the progress of an IMU calibration.
package dji.sdk.keyvalue.value.flightcontroller;

import java.util.List;

/**
 * Unlike the SDK class, nothing sets these fields, so each getter gives null.
 */
public class IMUCalibrationInfo {
    private IMUOrientationCalibrationState orientationCalibrationState;
    private IMUCalibrationState calibrationState;
    private Integer calibrationProgress;
    private List<IMUCalibrationOrientation> orientationsToCalibrate;
    private List<IMUCalibrationOrientation> orientationsCalibrated;

    public IMUOrientationCalibrationState getOrientationCalibrationState() {
        return orientationCalibrationState;
    }

    public IMUCalibrationState getCalibrationState() {
        return calibrationState;
    }

    public Integer getCalibrationProgress() {
        return calibrationProgress;
    }

    public List<IMUCalibrationOrientation> getOrientationsToCalibrate() {
        return orientationsToCalibrate;
    }

    public List<IMUCalibrationOrientation> getOrientationsCalibrated() {
        return orientationsCalibrated;
    }
}
