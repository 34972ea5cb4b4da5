// Stand-in for the drone SDK: builds keys from key infos.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.common.CameraLensType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;

public class KeyTools {
    private KeyTools() {
    }

    public static <T> DJIKey<T> createKey(DJIKeyInfo<T> keyInfo) {
        return DJIKey.create(keyInfo);
    }

    /**
     * The lens picks the sub-component, so each lens of a camera has its own key.
     */
    public static <T> DJIKey<T> createCameraKey(DJIKeyInfo<T> keyInfo, ComponentIndexType componentIndex, CameraLensType lensType) {
        return DJIKey.create(keyInfo, componentIndex.ordinal(), lensType.ordinal());
    }
}
