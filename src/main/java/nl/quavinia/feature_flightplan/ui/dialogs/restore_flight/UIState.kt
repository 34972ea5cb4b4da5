/*
 * Holds what the dialog renders: list rows and a loading flag, which default to an empty list and
 * not loading. The dialog never reads the callback field.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.logbook.QuaviniaFlight

data class UIState(
    val items: List<BaseListItem> = emptyList(),
    val isLoading: Boolean = false,
    val continueFlightCallback: ((QuaviniaFlight) -> Unit)? = null
)
