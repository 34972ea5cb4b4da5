/*
 * Implements the (QuaviniaDrone) -> Unit callback by handing the drone to the view model's
 * onDroneSelected.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.library.QuaviniaDrone

internal class DroneSelectedAction(private val viewModel: Any?) : (QuaviniaDrone) -> Unit {
    override fun invoke(drone: QuaviniaDrone) {
        (viewModel as FlightplanViewModel).onDroneSelected(drone)
    }
}
