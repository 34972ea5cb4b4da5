// Stand-in for the drone SDK: waypoint mission states.
package dji.v5.manager.aircraft.waypoint3.model;

public enum WaypointMissionExecuteState {
    READY,
    UPLOADING,
    PREPARING,
    ENTER_WAYLINE,
    EXECUTING,
    INTERRUPTED,
    RECOVERING,
    FINISHED,
    UNKNOWN
}
