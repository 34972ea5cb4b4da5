// Stand-in for the drone SDK: the satellites the RTK receivers see.
package dji.sdk.keyvalue.value.rtkmobilestation;

import java.util.List;

/**
 * Unlike the SDK class, nothing sets these lists: getters give null.
 */
public class RTKSatelliteInfo {
    private List<RTKReceiverInfo> mobileStationReceiver1Info;
    private List<RTKReceiverInfo> mobileStationReceiver2Info;
    private List<RTKReceiverInfo> baseStationReceiverInfo;

    public List<RTKReceiverInfo> getMobileStationReceiver1Info() {
        return mobileStationReceiver1Info;
    }

    public List<RTKReceiverInfo> getMobileStationReceiver2Info() {
        return mobileStationReceiver2Info;
    }

    public List<RTKReceiverInfo> getBaseStationReceiverInfo() {
        return baseStationReceiverInfo;
    }
}
