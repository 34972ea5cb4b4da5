// Stand-in for the drone SDK: height modes of imported missions.
package com.dji.wpmzsdk.common.utils.kml.data;

public enum MissionImportHeightMode {
}
