// Stand-in for the drone SDK: what the aircraft does after a mission.
package com.dji.wpmzsdk.common.utils.kml.mission;

public enum WaypointMissionFinishedAction {
}
