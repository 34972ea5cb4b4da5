// Stand-in for the drone SDK: keys of the RTK module of the aircraft.
package dji.sdk.keyvalue.key;

public class RtkMobileStationKey extends DJIRtkMobileStationKey {
}
