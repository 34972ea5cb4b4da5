// Stand-in for the drone SDK: hears the actions of a running waypoint mission.
package dji.v5.manager.aircraft.waypoint3;

import dji.v5.common.error.IDJIError;

public interface WaypointActionListener {
    void onExecutionStart(int actionId);

    void onExecutionFinish(int actionId, IDJIError error);

    void onExecutionStart(int actionGroup, int actionId);

    void onExecutionFinish(int actionGroup, int actionId, IDJIError error);
}
