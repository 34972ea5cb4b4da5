/*
 * Copies the RTK support flag from each telemetry update into the UI state and keeps the previous
 * flag when the telemetry is null.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.live.DroneTelemetry

internal class DroneTelemetryCollector(private val viewModel: Dji5ViewModel) : FlowCollector<DroneTelemetry?> {
    override suspend fun emit(value: DroneTelemetry?) {
        viewModel._uiState.update { it.copy(isRTKSupported = value?.isRTKSupported ?: it.isRTKSupported) }
    }
}
