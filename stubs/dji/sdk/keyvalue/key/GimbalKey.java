// Stand-in for the drone SDK: keys of the gimbal.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.gimbal.GimbalMode;

public class GimbalKey extends DJIGimbalKey {
    public static final DJIKeyInfo<GimbalMode> KeyGimbalMode = new DJIKeyInfo<>("Gimbal.GimbalMode");
}
