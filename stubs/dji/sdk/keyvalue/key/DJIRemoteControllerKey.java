// Stand-in for the drone SDK: keys of the remote controller.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.remotecontroller.FiveDimensionPressedStatus;
import dji.sdk.keyvalue.value.remotecontroller.RcChargeMobileMode;

public class DJIRemoteControllerKey {
    public static final DJIKeyInfo<String> KeySerialNumber = new DJIKeyInfo<>("RemoteController.SerialNumber");
    public static final DJIKeyInfo<Boolean> KeyGoHomeButtonDown = new DJIKeyInfo<>("RemoteController.GoHomeButtonDown");
    public static final DJIKeyInfo<Boolean> KeyRecordButtonDown = new DJIKeyInfo<>("RemoteController.RecordButtonDown");
    public static final DJIKeyInfo<Boolean> KeyShutterButtonDown = new DJIKeyInfo<>("RemoteController.ShutterButtonDown");
    public static final DJIKeyInfo<Boolean> KeyCustomButton1Down = new DJIKeyInfo<>("RemoteController.CustomButton1Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton2Down = new DJIKeyInfo<>("RemoteController.CustomButton2Down");
    public static final DJIKeyInfo<Boolean> KeyCustomButton3Down = new DJIKeyInfo<>("RemoteController.CustomButton3Down");
    public static final DJIKeyInfo<RcChargeMobileMode> KeyChargeMobileMode = new DJIKeyInfo<>("RemoteController.ChargeMobileMode");
    public static final DJIKeyInfo<FiveDimensionPressedStatus> KeyFiveDimensionPressedStatus = new DJIKeyInfo<>("RemoteController.FiveDimensionPressedStatus");
}
