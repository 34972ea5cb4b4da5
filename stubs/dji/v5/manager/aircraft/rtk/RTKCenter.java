// Stand-in for the drone SDK: RTK lives on the aircraft, so with none settings fail and no update arrives.
package dji.v5.manager.aircraft.rtk;

import dji.rtk.CoordinateSystem;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting;
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import dji.v5.manager.aircraft.rtk.network.INetworkServiceInfoListener;
import dji.v5.manager.interfaces.INetworkRTKManager;
import dji.v5.manager.interfaces.IRTKCenter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTKCenter implements IRTKCenter {
    private static final RTKCenter INSTANCE = new RTKCenter();

    private final CustomNetworkRTKManager customRTKManager = new CustomNetworkRTKManager();
    private final List<RTKLocationInfoListener> locationListeners = new CopyOnWriteArrayList<>();
    private final List<RTKSystemStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private RTKCenter() {
    }

    public static IRTKCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public INetworkRTKManager getCustomRTKManager() {
        return customRTKManager;
    }

    @Override
    public void setAircraftRTKModuleEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void setRTKReferenceStationSource(RTKReferenceStationSource source, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void addRTKLocationInfoListener(RTKLocationInfoListener listener) {
        locationListeners.add(listener);
    }

    @Override
    public void removeRTKLocationInfoListener(RTKLocationInfoListener listener) {
        locationListeners.remove(listener);
    }

    @Override
    public void addRTKSystemStateListener(RTKSystemStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void removeRTKSystemStateListener(RTKSystemStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void setRTKMaintainAccuracyEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    /**
     * Keeps the settings it is given. The service feeds corrections to the aircraft, so with none
     * it does not start, and no service state is ever reported.
     */
    private static final class CustomNetworkRTKManager implements INetworkRTKManager {
        private final List<INetworkServiceInfoListener> listeners = new CopyOnWriteArrayList<>();
        private RTKCustomNetworkSetting settings;

        @Override
        public void init() {
        }

        @Override
        public void setCustomNetworkRTKSettings(RTKCustomNetworkSetting settings) {
            // Only stored, never read here; the SDK uses these settings to reach the correction
            // server when the service starts.
            this.settings = settings;
        }

        @Override
        public void startNetworkRTKService(CoordinateSystem coordinateSystem, CommonCallbacks.CompletionCallback callback) {
            callback.onFailure(new NoAircraftError());
        }

        @Override
        public void stopNetworkRTKService(CommonCallbacks.CompletionCallback callback) {
            callback.onFailure(new NoAircraftError());
        }

        @Override
        public void addNetworkRTKServiceInfoListener(INetworkServiceInfoListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeNetworkRTKServiceInfoListener(INetworkServiceInfoListener listener) {
            listeners.remove(listener);
        }
    }
}
