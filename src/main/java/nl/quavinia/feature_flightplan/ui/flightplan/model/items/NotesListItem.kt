/*
 * Holds a notes row's text and hint; the id defaults to the hint and the type to Notes.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

data class NotesListItem(
    val value: String,
    val hint: String,
    override val id: String = hint,
    val type: FlightplanItemType = FlightplanItemType.Notes,
) : BaseListItem
