/*
 * Stores each emitted flight, including null, on the flight manager, where HandleTelemetryWork
 * reads it to match batteries.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector
import nl.quavinia.data.models.logbook.QuaviniaFlight

internal class FlightCollector(private val viewModel: Dji5ViewModel) : FlowCollector<QuaviniaFlight?> {
    override suspend fun emit(value: QuaviniaFlight?) {
        viewModel.flightManager.flight = value
    }
}
