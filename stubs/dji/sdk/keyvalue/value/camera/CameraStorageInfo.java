// Stand-in for the drone SDK: the state of one camera storage.
package dji.sdk.keyvalue.value.camera;

public class CameraStorageInfo {
    private Integer availableVideoDuration;

    public Integer getAvailableVideoDuration() {
        return availableVideoDuration;
    }
}
