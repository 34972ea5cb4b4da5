/*
 * Wraps a required, non-null list of QueryFlightResponse values stored under the field flights.
 */
package nl.quavinia.sdk.model

data class ListAllMissionsLocationsResponse (
    var flights: List<QueryFlightResponse>
)
