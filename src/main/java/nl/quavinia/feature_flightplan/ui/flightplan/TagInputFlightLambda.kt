/*
 * Function object that replaces a flight's tags with the list captured at construction.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.logbook.QuaviniaFlight

internal class TagInputFlightLambda(private val tags: List<String>) : (QuaviniaFlight) -> Unit {

    override fun invoke(flight: QuaviniaFlight) {
        flight.tags = tags
    }
}
