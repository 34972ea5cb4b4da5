// Stand-in for the drone SDK: multispectral display modes.
package dji.sdk.keyvalue.value.camera;

public enum MultiSpectralDisplayMode {
    NDVI_ONLY,
    PIP
}
