/*
 * Forwards a chosen battery to FlightplanViewModel.onBatterySelected, casting the untyped view
 * model held at construction.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.library.QuaviniaBattery

internal class BatterySelectedAction(
    private val viewModel: Any?
) : (QuaviniaBattery) -> Unit {
    override fun invoke(battery: QuaviniaBattery) {
        (viewModel as FlightplanViewModel).onBatterySelected(battery)
    }
}
