// Stand-in for the drone SDK: the state of the RTK system.
package dji.v5.manager.aircraft.rtk;

import dji.sdk.keyvalue.value.rtkmobilestation.RTKError;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKSatelliteInfo;

public class RTKSystemState {
    /**
     * Never set here, so the getters give false or null, unlike the SDK's reported state.
     */
    private boolean rtkConnected;
    private boolean rtkHealthy;
    private RTKSatelliteInfo satelliteInfo;
    private RTKError error;
    private boolean isRTKEnabled;

    public boolean getRTKConnected() {
        return rtkConnected;
    }

    public boolean getRTKHealthy() {
        return rtkHealthy;
    }

    public RTKSatelliteInfo getSatelliteInfo() {
        return satelliteInfo;
    }

    public RTKError getError() {
        return error;
    }

    public boolean getIsRTKEnabled() {
        return isRTKEnabled;
    }
}
