package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.logbook.QuaviniaFlight

/**
 * One flight still in progress, with its name and start date as shown in the restore dialog.
 * Flights without an id fall back to their name as the item id.
 */
data class RestoreFlightListItem(
    val name: String,
    val date: String,
    val flight: QuaviniaFlight,
    override val id: String = flight.id ?: name
) : BaseListItem
