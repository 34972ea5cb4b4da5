// Stand-in for the drone SDK: camera work modes.
package dji.sdk.keyvalue.value.camera;

public enum CameraMode {
    PHOTO_NORMAL,
    VIDEO_NORMAL,
    UNKNOWN
}
