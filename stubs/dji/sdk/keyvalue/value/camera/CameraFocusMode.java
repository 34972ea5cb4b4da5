// Stand-in for the drone SDK: camera focus modes.
package dji.sdk.keyvalue.value.camera;

public enum CameraFocusMode {
    MANUAL,
    AF,
    AFC
}
