// Stand-in for the drone SDK: the obstacle avoidance behaviour setting.
package dji.v5.manager.aircraft.perception;

import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.aircraft.perception.data.ObstacleAvoidanceType;

public interface IPerceptionCommon {
    void setObstacleAvoidanceType(ObstacleAvoidanceType type, CommonCallbacks.CompletionCallback callback);

    void getObstacleAvoidanceType(CommonCallbacks.CompletionCallbackWithParam<ObstacleAvoidanceType> callback);
}
