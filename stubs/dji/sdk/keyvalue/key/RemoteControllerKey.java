// Stand-in for the drone SDK: keys of the remote controller.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.MultiControlChannel;

public class RemoteControllerKey extends DJIRemoteControllerKey {
    public static final DJIKeyInfo<MultiControlChannel> KeyMultiControlChannel = new DJIKeyInfo<>("RemoteController.MultiControlChannel");
}
