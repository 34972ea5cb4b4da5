/*
 * Wraps a required, non-null list of QueryDroneResponse entries; it may be empty.
 */
package nl.quavinia.sdk.model

data class ListAllDronesResponse(
    var drones: List<QueryDroneResponse>
)
