/*
 * Relays a chosen equipment item to onEquipmentSelected; the view model is held as Any? and only
 * cast when invoked.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.library.QuaviniaEquipment

internal class EquipmentSelectedAction(private val viewModel: Any?) : (QuaviniaEquipment) -> Unit {
    override fun invoke(equipement: QuaviniaEquipment) {
        (viewModel as FlightplanViewModel).onEquipmentSelected(equipement)
    }
}
