// Stand-in for the drone SDK: waypoint mission types.
package com.dji.wpmzsdk.common.utils.kml.data;

public enum MissionType {
}
