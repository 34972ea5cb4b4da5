// Stand-in for the drone SDK: the video sources a camera can stream.
package dji.sdk.keyvalue.value.camera;

public enum CameraVideoStreamSourceType {
    DEFAULT_CAMERA,
    WIDE_CAMERA,
    ZOOM_CAMERA,
    INFRARED_CAMERA,
    NDVI_CAMERA,
    VISION_CAMERA,
    MS_G_CAMERA,
    MS_R_CAMERA,
    MS_RE_CAMERA,
    MS_NIR_CAMERA,
    POINT_CLOUD_CAMERA,
    UNKNOWN,
    RGB_CAMERA
}
