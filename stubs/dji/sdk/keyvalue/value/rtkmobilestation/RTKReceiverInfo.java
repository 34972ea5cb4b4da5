// Stand-in for the drone SDK: the satellites one receiver sees of one system.
package dji.sdk.keyvalue.value.rtkmobilestation;

public class RTKReceiverInfo {
    private GNSSType type;
    private Integer count;

    public GNSSType getType() {
        return type;
    }

    public Integer getCount() {
        return count;
    }
}
