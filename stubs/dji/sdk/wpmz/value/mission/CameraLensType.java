// Stand-in for the drone SDK waypoint library: camera lenses a wayline action can name, each with its code.
package dji.sdk.wpmz.value.mission;

public enum CameraLensType {
    UNKNOWN(65535);

    private final int value;

    CameraLensType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A code that names no type gives UNKNOWN.
     */
    public static CameraLensType find(int value) {
        for (CameraLensType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
