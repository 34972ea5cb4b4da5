// Stand-in for the drone SDK: satellite systems.
package dji.sdk.keyvalue.value.rtkmobilestation;

public enum GNSSType {
    GPS,
    GLONASS
}
