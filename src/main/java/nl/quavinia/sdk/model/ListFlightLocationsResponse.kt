/*
 * Holds a non-null flights list made of FlightLocationResponse values.
 */
package nl.quavinia.sdk.model

data class ListFlightLocationsResponse (
	var flights: List<FlightLocationResponse>
)
