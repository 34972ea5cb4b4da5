/*
 * Wraps a required, non-null list of QueryFlightResponse items named flights.
 */
package nl.quavinia.sdk.model

data class QueryActiveMissionsResponse(
    var flights: List<QueryFlightResponse>
)
