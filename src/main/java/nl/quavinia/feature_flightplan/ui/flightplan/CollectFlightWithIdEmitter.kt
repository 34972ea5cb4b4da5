package nl.quavinia.feature_flightplan.ui.flightplan

import kotlinx.coroutines.flow.FlowCollector
import nl.quavinia.data.models.logbook.QuaviniaFlight

/** Collector used by collectFlightWithId: passes each emitted flight to onFlightLoaded. */
internal class CollectFlightWithIdEmitter<T>(private val viewModel: FlightplanViewModel) : FlowCollector<QuaviniaFlight?> { override suspend fun emit(flight: QuaviniaFlight?) { viewModel.onFlightLoaded(flight) } }
