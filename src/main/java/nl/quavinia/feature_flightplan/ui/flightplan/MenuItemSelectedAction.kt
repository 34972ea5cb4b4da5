/*
 * Turns a chosen MenuAction into a call on FlightplanViewModel.onMenuItemSelected, through the
 * view model supplied at construction.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.feature_flightplan.ui.flightplan.model.MenuAction

internal class MenuItemSelectedAction(private val viewModel: Any?) : (MenuAction) -> Unit {
    override fun invoke(action: MenuAction) {
        (viewModel as FlightplanViewModel).onMenuItemSelected(action)
    }
}
