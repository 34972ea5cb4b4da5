// Stand-in for the drone SDK waypoint library: the stored description of a mission.
package com.dji.wpmzsdk.common.utils.kml.model;

public class MissionInfoModelGreenDao {
}
