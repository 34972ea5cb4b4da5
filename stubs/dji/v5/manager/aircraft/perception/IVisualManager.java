// Stand-in for the drone SDK: the vision sensor settings.
package dji.v5.manager.aircraft.perception;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.aircraft.perception.data.PerceptionDirection;

public interface IVisualManager {
    void setObstacleAvoidanceEnabled(boolean enabled, PerceptionDirection direction, CommonCallbacks.CompletionCallback callback);

    void getObstacleAvoidanceEnabled(PerceptionDirection direction, CommonCallbacks.CompletionCallbackWithParam<Boolean> callback);

    void setVisionPositioningEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback);

    void getVisionPositioningEnabled(CommonCallbacks.CompletionCallbackWithParam<Boolean> callback);
}
