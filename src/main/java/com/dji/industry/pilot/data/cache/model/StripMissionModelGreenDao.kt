/*
 * Groups one strip mission's mission info, strip wayline parameters and edge points; every field
 * starts null.
 */
package com.dji.industry.pilot.data.cache.model

import com.dji.wpmzsdk.common.utils.kml.model.MissionInfoModelGreenDao

/**
 * 类的描述：带状落点航线参数
 */
class StripMissionModelGreenDao {
    var missionInfo: MissionInfoModelGreenDao? = null
    var stripWayline: StripWaylineModelGreenDao? = null
    var edgePoints: List<EdgePointModelGreenDao> ?= null
}
