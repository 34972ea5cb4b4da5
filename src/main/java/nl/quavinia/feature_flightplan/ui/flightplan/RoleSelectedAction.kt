/*
 * Forwards a selected team member role to FlightplanViewModel.onRoleSelected each time the
 * callback is invoked.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.team.QuaviniaMemberRole

internal class RoleSelectedAction(private val viewModel: Any?) : (QuaviniaMemberRole) -> Unit {
    override fun invoke(role: QuaviniaMemberRole) {
        (viewModel as FlightplanViewModel).onRoleSelected(role)
    }
}
