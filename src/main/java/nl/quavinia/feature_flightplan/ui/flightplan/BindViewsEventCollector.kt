/*
 * Collects FlightplanUIEvent values from a flow and hands each one, in arrival order, to the
 * fragment's handleEvents.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import kotlinx.coroutines.flow.FlowCollector

internal class BindViewsEventCollector(private val fragment: FlightplanFragment) :
    FlowCollector<FlightplanUIEvent> {
    override suspend fun emit(event: FlightplanUIEvent) {
        fragment.handleEvents(event)
    }
}
