// Stand-in for the drone SDK: the location that RTK reports.
package dji.v5.manager.aircraft.rtk;

import dji.sdk.keyvalue.value.common.LocationCoordinate3D;

public class RTKLocationInfo {
    private LocationCoordinate3D real3DLocation;

    public LocationCoordinate3D getReal3DLocation() {
        return real3DLocation;
    }
}
