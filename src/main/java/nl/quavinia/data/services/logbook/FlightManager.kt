/*
 * Keeps the current flight state and a cached flight stream from FlightsService. subscribeToFlight
 * returns null until observeAndSubscribeToFlight has run.
 */
package nl.quavinia.data.services.logbook

import kotlinx.coroutines.flow.Flow
import nl.quavinia.data.models.logbook.QuaviniaFlight

class FlightManager(
    private val flightsService: FlightsService
) {

    var flight: QuaviniaFlight? = null
    var droneId: String? = null
    private var flightFlow: Flow<QuaviniaFlight>? = null

    fun observeAndSubscribeToFlight(flightId: String): Flow<QuaviniaFlight>? {
        // Each call replaces the cached flow, so later subscribers get the most recent flightId's
        // stream.
        flightFlow = flightsService.observeFlight(flightId)
        return subscribeToFlight()
    }

    fun subscribeToFlight(): Flow<QuaviniaFlight>? {
        return flightFlow
    }
}
