// Stand-in for the drone SDK: a position: latitude, longitude and altitude.
package dji.sdk.keyvalue.value.common;

public class LocationCoordinate3D {
    private Double latitude;
    private Double longitude;
    private Double altitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getAltitude() {
        return altitude;
    }
}
