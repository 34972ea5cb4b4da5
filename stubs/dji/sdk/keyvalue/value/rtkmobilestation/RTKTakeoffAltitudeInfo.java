// Stand-in for the drone SDK: the take-off altitude measured by RTK.
package dji.sdk.keyvalue.value.rtkmobilestation;

public class RTKTakeoffAltitudeInfo {
    private Double altitude;

    public Double getAltitude() {
        return altitude;
    }
}
