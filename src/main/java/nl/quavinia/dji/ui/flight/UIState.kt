/*
 * Holds the flight screen's UI state as vals that change only by copying; every field except the
 * RC icon's background and tint has a default, so those two must be given.
 */
package nl.quavinia.dji.ui.flight

import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import nl.quavinia.data.models.library.BatteryStates
import nl.quavinia.feature_dji.R

data class UIState(
    val statusText: String = "",
    val statusIcon: Int = R.drawable.dji_ic_info,
    val statusColor: Int = nl.quavinia.core.R.color.core_primary,
    val batteryStates: BatteryStates = BatteryStates(),
    val rcBgRes: Int,
    val rcIconTint: Int,
    val isRTKSupported: Boolean = false,
    val activeInteractionWidget: ActiveInteractionWidget = ActiveInteractionWidget.AutoFocus,
    val waypointMissionExecuteState: WaypointMissionExecuteState = WaypointMissionExecuteState.UNKNOWN,
    val waypointMissionIsPreparing: Boolean = false
) {
    /**
     * Has a single value, which is also the default for activeInteractionWidget.
     */
    enum class ActiveInteractionWidget {
        AutoFocus
    }
}
