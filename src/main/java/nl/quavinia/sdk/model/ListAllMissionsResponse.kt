/*
 * Wraps a non-null list of QueryFlightResponse values that callers must supply.
 */
package nl.quavinia.sdk.model

data class ListAllMissionsResponse (
    var flights: List<QueryFlightResponse>
)
