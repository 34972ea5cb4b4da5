/*
 * Optional holder for a flight-status callback, null by default.
 */
package nl.quavinia.core.custom_views.dialogs.abort_flight

import nl.quavinia.data.models.logbook.QuaviniaFlightStatus

data class UIState(
    val callback: ((QuaviniaFlightStatus) -> Unit)? = null
)
