// Stand-in for the drone SDK: exposure compensation steps, each with its code.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureCompensation {
    UNKNOWN(65535);

    private final int value;

    CameraExposureCompensation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
