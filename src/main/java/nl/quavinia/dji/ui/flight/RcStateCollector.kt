/*
 * On each RC-state emission, restyles the remote-control icon in the UI state, taking its
 * background and tint from the view model's helpers according to whether the remote is enabled.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import nl.quavinia.dji.services.remote.RCState

internal class RcStateCollector(private val model: Dji5ViewModel): FlowCollector<RCState> {
    override suspend fun emit(state: RCState) {
        model._uiState.update { currentState ->
            currentState.copy(
                rcBgRes = model.getIconBg(state.isEnabled),
                rcIconTint = model.getIconTint(state.isEnabled)
            )
        }
    }
}
