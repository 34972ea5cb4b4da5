// Stand-in for the drone SDK waypoint library: aircraft types of a wayline file, each with its code.
package dji.sdk.wpmz.value.mission;

public enum WaylineDroneType {
    UNKNOWN(65535);

    private final int value;

    WaylineDroneType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A code that names no type gives UNKNOWN.
     */
    public static WaylineDroneType find(int value) {
        for (WaylineDroneType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
