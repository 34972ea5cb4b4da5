/*
 * Callback that hands a chosen PayloadType to the view model's onPayloadSelected, casting the
 * stored Any? reference to FlightplanViewModel first.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.feature_flightplan.ui.flightplan.model.PayloadType

internal class PayloadSelectedAction(
    private val viewModel: Any?
) : (PayloadType) -> Unit {
    override fun invoke(payload: PayloadType) {
        (viewModel as FlightplanViewModel).onPayloadSelected(payload)
    }
}
