// Stand-in for the drone SDK: camera models.
package dji.sdk.keyvalue.value.camera;

public enum CameraType {
    ZENMUSE_H20,
    ZENMUSE_H20T,
    M30,
    M30T,
    ZENMUSE_H20N,
    M3E,
    M3T,
    M3M
}
