/*
 * Relays a selected QuaviniaLosType value unchanged to the view model's onLosSelected handler.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.logbook.QuaviniaLosType

internal class LosSelectedAction(private val viewModel: Any?) : (QuaviniaLosType) -> Unit {
    override fun invoke(los: QuaviniaLosType) {
        (viewModel as FlightplanViewModel).onLosSelected(los)
    }
}
