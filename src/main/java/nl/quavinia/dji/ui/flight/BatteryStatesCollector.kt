/*
 * Copies each battery-state emission into the view model's UI state, then attaches the battery
 * manager's batteries to the current flight unless its battery count already matches.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.library.BatteryStates

internal class BatteryStatesCollector(private val model: Dji5ViewModel) :
    FlowCollector<BatteryStates> {
    override suspend fun emit(states: BatteryStates) {
        model._uiState.update { currentState ->
            currentState.copy(batteryStates = states)
        }
        // Batteries already match the flight, nothing to attach
        model.flightManager.flight?.let { currentFlight ->
            if (currentFlight.batteries?.size == states.states.size) {
                return
            }
        }
        val flight = model.flightManager.flight
        flight?.owner?.id?.let { ownerId ->
            flight.attachBatteriesToFlight(
                ownerId,
                model.batteryManager.getBatteries(),
                model.batteryService
            )
        }
    }
}
