// Stand-in for the drone SDK: GPS signal levels.
package dji.sdk.keyvalue.value.flightcontroller;

public enum GPSSignalLevel {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_10,
    LEVEL_NONE,
    UNKNOWN
}
