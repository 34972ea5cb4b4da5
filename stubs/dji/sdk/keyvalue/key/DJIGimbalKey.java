// Stand-in for the drone SDK: keys of the gimbal.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.EmptyMsg;
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation;
import dji.sdk.keyvalue.value.gimbal.GimbalCalibrationStatusInfo;
import dji.sdk.keyvalue.value.gimbal.GimbalResetType;

public class DJIGimbalKey {
    public static final DJIActionKeyInfo<GimbalResetType, EmptyMsg> KeyGimbalReset = new DJIActionKeyInfo<>("Gimbal.GimbalReset");
    public static final DJIKeyInfo<Attitude> KeyGimbalAttitude = new DJIKeyInfo<>("Gimbal.GimbalAttitude");
    public static final DJIActionKeyInfo<GimbalAngleRotation, EmptyMsg> KeyRotateByAngle = new DJIActionKeyInfo<>("Gimbal.RotateByAngle");
    public static final DJIActionKeyInfo<EmptyMsg, EmptyMsg> KeyGimbalCalibrate = new DJIActionKeyInfo<>("Gimbal.GimbalCalibrate");
    public static final DJIKeyInfo<GimbalCalibrationStatusInfo> KeyGimbalCalibrationStatus = new DJIKeyInfo<>("Gimbal.GimbalCalibrationStatus");
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("Gimbal.Connection");
}
