// Stand-in for the drone SDK waypoint library: focus types of the camera focus action, each with its code.
package dji.sdk.wpmz.value.mission;

public enum WaylineActionCameraFocusType {
    UNKNOWN(65535);

    private final int value;

    WaylineActionCameraFocusType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A code that names no type gives UNKNOWN.
     */
    public static WaylineActionCameraFocusType find(int value) {
        for (WaylineActionCameraFocusType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
