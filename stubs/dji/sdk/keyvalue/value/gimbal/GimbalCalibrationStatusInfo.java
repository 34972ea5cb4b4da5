// Stand-in for the drone SDK: the progress of a gimbal calibration.
package dji.sdk.keyvalue.value.gimbal;

public class GimbalCalibrationStatusInfo {
    private GimbalCalibrationState status;
    private Integer progress;

    public GimbalCalibrationState getStatus() {
        return status;
    }

    public Integer getProgress() {
        return progress;
    }
}
