// Stand-in for the drone SDK: the RTK positioning service.
package dji.v5.manager.interfaces;

import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.aircraft.rtk.RTKLocationInfoListener;
import dji.v5.manager.aircraft.rtk.RTKSystemStateListener;

public interface IRTKCenter {
    INetworkRTKManager getCustomRTKManager();

    void setAircraftRTKModuleEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback);

    void setRTKReferenceStationSource(RTKReferenceStationSource source, CommonCallbacks.CompletionCallback callback);

    void addRTKLocationInfoListener(RTKLocationInfoListener listener);

    void removeRTKLocationInfoListener(RTKLocationInfoListener listener);

    void addRTKSystemStateListener(RTKSystemStateListener listener);

    void removeRTKSystemStateListener(RTKSystemStateListener listener);

    void setRTKMaintainAccuracyEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback);
}
