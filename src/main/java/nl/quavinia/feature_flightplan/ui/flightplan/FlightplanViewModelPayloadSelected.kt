/*
 * Maps a chosen PayloadType to its loader: drone, batteries and equipment each load their list,
 * and other types do nothing.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.feature_flightplan.ui.flightplan.model.PayloadType

suspend fun FlightplanViewModel.payloadSelected(type: PayloadType) {
    when (type) {
        PayloadType.Drone -> {
            loadDrones()
        }

        PayloadType.Batteries -> {
            loadBatteries()
        }

        PayloadType.Equipment -> {
            loadEquipment()
        }

        else -> {}
    }
}
