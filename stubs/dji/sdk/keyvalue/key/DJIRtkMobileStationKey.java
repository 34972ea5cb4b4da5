// Stand-in for the drone SDK: keys of the RTK module of the aircraft.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.rtkmobilestation.RTKTakeoffAltitudeInfo;

public class DJIRtkMobileStationKey {
    public static final DJIKeyInfo<Boolean> KeyIsRTKDongleConnect = new DJIKeyInfo<>("RtkMobileStation.IsRTKDongleConnect");
    public static final DJIKeyInfo<RTKTakeoffAltitudeInfo> KeyRTKTakeoffAltitudeInfo = new DJIKeyInfo<>("RtkMobileStation.RTKTakeoffAltitudeInfo");
}
