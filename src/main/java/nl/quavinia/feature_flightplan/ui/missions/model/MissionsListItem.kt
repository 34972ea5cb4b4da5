package nl.quavinia.feature_flightplan.ui.missions.model

import androidx.annotation.ColorInt
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.logbook.QuaviniaFlight

/**
 * One mission row; statusColor tints the status stripe. Flights without an id fall back to their
 * name as the item id.
 */
data class MissionsListItem(
    val flight: QuaviniaFlight,
    @ColorInt val statusColor: Int = 0,
    override val id: String = flight.id ?: flight.name
) : BaseListItem
