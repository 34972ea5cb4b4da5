/*
 * Renders each UIState emitted by a flow onto the fragment: first the flight details through
 * showFlight, then the loading state from isLoading.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import kotlinx.coroutines.flow.FlowCollector

internal class BindViewsStateCollector(
    private val fragment: FlightplanFragment
) : FlowCollector<UIState> {
    override suspend fun emit(state: UIState) {
        fragment.showFlight(
            state.mode,
            state.list,
            state.name,
            state.startTime,
            state.endTime,
            state.nameError,
            state.startBtnTitle,
            state.address
        )
        // Runs after showFlight on every emission, so the loading state is applied over the
        // freshly drawn content.
        fragment.handleLoadingState(state.isLoading)
    }
}
