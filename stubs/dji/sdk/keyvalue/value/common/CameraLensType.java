// Stand-in for the drone SDK: camera lenses.
package dji.sdk.keyvalue.value.common;

public enum CameraLensType {
    CAMERA_LENS_THERMAL
}
