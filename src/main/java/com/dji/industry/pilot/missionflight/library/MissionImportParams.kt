/*
 * Holds settings for importing a mission file: the file type starts as UNKNOWN, while height mode
 * and mission type stay null until set.
 */
package com.dji.industry.pilot.missionflight.library

import com.dji.wpmzsdk.common.utils.kml.KMLFileParseInfo
import com.dji.wpmzsdk.common.utils.kml.data.MissionImportHeightMode
import com.dji.wpmzsdk.common.utils.kml.data.MissionType

class MissionImportParams {

    var fileType: KMLFileParseInfo.KMLFileType = KMLFileParseInfo.KMLFileType.UNKNOWN

    var heightMode: MissionImportHeightMode? = null

    var missionType: MissionType? = null

}
