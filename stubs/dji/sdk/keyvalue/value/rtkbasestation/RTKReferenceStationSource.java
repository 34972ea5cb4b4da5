// Stand-in for the drone SDK: RTK reference station sources.
package dji.sdk.keyvalue.value.rtkbasestation;

public enum RTKReferenceStationSource {
    CUSTOM_NETWORK_SERVICE
}
