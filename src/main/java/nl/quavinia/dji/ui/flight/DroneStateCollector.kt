/*
 * Logs every drone state and, when that state reports the drone as landed, emits a Land dialog
 * event to the UI.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector
import nl.quavinia.dji.services.drone.DjiDroneState
import timber.log.Timber

internal class DroneStateCollector(private val viewModel: Dji5ViewModel) : FlowCollector<DjiDroneState> {
    override suspend fun emit(value: DjiDroneState) {
        Timber.d("Dji5ViewModel :: subscribeToStates() got state $value")
        // No duplicates are filtered here, so each landed state that arrives emits another Land
        // event.
        if (value.isLanded) {
            Timber.d("Dji5ViewModel :: drone landed, clearing state and emitting Land event")
            viewModel._uiEvents.emit(UIEvent.ShowDialog.Land)
        }
    }
}
