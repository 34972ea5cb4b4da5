// Stand-in for the drone SDK: camera exposure modes.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureMode {
    PROGRAM
}
