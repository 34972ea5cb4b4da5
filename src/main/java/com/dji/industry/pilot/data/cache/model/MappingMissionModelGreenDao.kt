/*
 * Groups one mapping mission's mission info, wayline settings and edge points; each stays null
 * until set.
 */
package com.dji.industry.pilot.data.cache.model

import com.dji.wpmzsdk.common.utils.kml.model.MissionInfoModelGreenDao

/**
 * 类的描述：测绘航线数据
 */
class MappingMissionModelGreenDao {
    var missionInfo: MissionInfoModelGreenDao? = null
    var mappingWayline: MappingWaylineModelGreenDao? = null
    var edgePoints: List<EdgePointModelGreenDao>? = null
}
