// Stand-in for the drone SDK: waypoint missions run on the aircraft, so with none every call fails.
package dji.v5.manager.aircraft.waypoint3;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaypointMissionManager {
    private static final WaypointMissionManager INSTANCE = new WaypointMissionManager();

    private final List<WaypointMissionExecuteStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<WaypointActionListener> actionListeners = new CopyOnWriteArrayList<>();

    private WaypointMissionManager() {
    }

    public static WaypointMissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fails before any upload, so no progress is reported.
     */
    public void pushKMZFileToAircraft(String path, CommonCallbacks.CompletionCallbackWithProgress<Double> callback) {
        callback.onFailure(new NoAircraftError());
    }

    public void startMission(String missionFileName, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    public void stopMission(String missionFileName, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    public void pauseMission(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    public void resumeMission(CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    /**
     * Listeners are kept but never called: no mission runs, so its state never changes.
     */
    public void addWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeWaypointMissionExecuteStateListener(WaypointMissionExecuteStateListener listener) {
        stateListeners.remove(listener);
    }

    public void clearAllWaypointMissionExecuteStateListener() {
        stateListeners.clear();
    }

    /**
     * Kept but never called here; the SDK reports each waypoint action as it starts and finishes.
     */
    public void addWaypointActionListener(WaypointActionListener listener) {
        actionListeners.add(listener);
    }

    public void removeWaypointActionListener(WaypointActionListener listener) {
        actionListeners.remove(listener);
    }
}
