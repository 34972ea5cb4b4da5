/*
 * Wraps a list of FlightSummaryResponse entries in one settable data class field.
 */
package nl.quavinia.sdk.model

data class ListFlightsResponse(
  var flights: List<FlightSummaryResponse>,
)
