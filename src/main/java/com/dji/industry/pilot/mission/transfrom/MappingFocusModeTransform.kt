/*
 * Maps an integer focus code to the waypoint payload focus mode and back; the untyped overrides
 * cast their argument and delegate to the typed overloads.
 */
package com.dji.industry.pilot.mission.transfrom

import com.dji.wpmzsdk.common.utils.kml.transfrom.ModelTransform
import dji.sdk.wpmz.value.mission.WaylinePayloadFocusMode

class MappingFocusModeTransform: ModelTransform {
    val AUTO_FOCUS = 0

    val CALI_FOCUS = 1

    /**
     * A null or non-Number argument throws on the cast; 1.7 truncates to 1, giving CUSTOM.
     */
    override fun transFrom(o: Any?): Any {
        return transFrom((o as Number).toInt())
    }

    override fun transTo(o: Any?): Any {
        return transTo((o as WaylinePayloadFocusMode))
    }

    fun transFrom(focusMode: Int): WaylinePayloadFocusMode {
        return if (focusMode == AUTO_FOCUS) {
            WaylinePayloadFocusMode.FIRST_POINT
        }else{
            WaylinePayloadFocusMode.CUSTOM
        }
    }

    /**
     * Every mode except FIRST_POINT becomes 1, so code 5 comes back as 1.
     */
    fun transTo(focusMode: WaylinePayloadFocusMode): Int{
        return if (focusMode == WaylinePayloadFocusMode.FIRST_POINT){
            AUTO_FOCUS
        }else{
            CALI_FOCUS
        }
    }
}
