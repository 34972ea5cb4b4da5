/*
 * Forwards a list click as the item, which may be null, and its FlightplanItemType to
 * onListItemClick, leaving the item's meaning to the view model.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

internal class ListItemClickAction(
    private val viewModel: Any?
) : (Any?, FlightplanItemType) -> Unit {
    override
    fun invoke(item: Any?, type: FlightplanItemType) {
        (viewModel as FlightplanViewModel).onListItemClick(item, type)
    }
}
