/*
 * Timer screen state; the text starts at 00:00:00, and only checklists must be supplied.
 */
package nl.quavinia.feature_flightplan.ui.timer

import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem

data class UIState(
    val timerText: String = "00:00:00",
    val flight: QuaviniaFlight? = null,
    val isLoading: Boolean = false,
    val checklists: List<StatusListItem>
)
