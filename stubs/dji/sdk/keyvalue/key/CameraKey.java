// Stand-in for the drone SDK: keys of the camera.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraStorageInfos;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.MultiSpectralDisplayMode;
import java.util.List;

public class CameraKey extends DJICameraKey {
    public static final DJIKeyInfo<CameraMode> KeyCameraMode = new DJIKeyInfo<>("Camera.CameraMode");
    public static final DJIKeyInfo<Double> KeyCameraZoomRatios = new DJIKeyInfo<>("Camera.CameraZoomRatios");
    public static final DJIKeyInfo<CameraStorageInfos> KeyCameraStorageInfos = new DJIKeyInfo<>("Camera.CameraStorageInfos");
    public static final DJIKeyInfo<CameraType> KeyCameraType = new DJIKeyInfo<>("Camera.CameraType");
    public static final DJIKeyInfo<List<CameraVideoStreamSourceType>> KeyCameraVideoStreamSourceRange = new DJIKeyInfo<>("Camera.CameraVideoStreamSourceRange");
    public static final DJIKeyInfo<CameraVideoStreamSourceType> KeyCameraVideoStreamSource = new DJIKeyInfo<>("Camera.CameraVideoStreamSource");
    public static final DJIKeyInfo<MultiSpectralDisplayMode> KeyMultiSpectralDisplayMode = new DJIKeyInfo<>("Camera.MultiSpectralDisplayMode");
}
