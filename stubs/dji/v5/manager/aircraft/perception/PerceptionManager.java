// Stand-in for the drone SDK: perception settings live on the aircraft, so with none every call fails.
package dji.v5.manager.aircraft.perception;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.NoAircraftError;
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType;
import dji.v5.manager.aircraft.perception.data.PerceptionDirection;
import dji.v5.manager.interfaces.IPerceptionManager;

public class PerceptionManager implements IPerceptionManager {
    private static final PerceptionManager INSTANCE = new PerceptionManager();

    private PerceptionManager() {
    }

    public static IPerceptionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call here runs onFailure on the caller's thread before returning; the SDK answers
     * later, once the aircraft replies.
     */
    @Override
    public void setObstacleAvoidanceType(ObstacleAvoidanceType type, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void getObstacleAvoidanceType(CommonCallbacks.CompletionCallbackWithParam<ObstacleAvoidanceType> callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void setObstacleAvoidanceEnabled(boolean enabled, PerceptionDirection direction, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void getObstacleAvoidanceEnabled(PerceptionDirection direction, CommonCallbacks.CompletionCallbackWithParam<Boolean> callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void setVisionPositioningEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback) {
        callback.onFailure(new NoAircraftError());
    }

    @Override
    public void getVisionPositioningEnabled(CommonCallbacks.CompletionCallbackWithParam<Boolean> callback) {
        callback.onFailure(new NoAircraftError());
    }
}
