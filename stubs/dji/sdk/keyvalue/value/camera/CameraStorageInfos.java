// Stand-in for the drone SDK: the storages of a camera.
package dji.sdk.keyvalue.value.camera;

public class CameraStorageInfos {
    private CameraStorageInfo currentCameraStorageInfo;

    public CameraStorageInfo getCurrentCameraStorageInfo() {
        return currentCameraStorageInfo;
    }
}
