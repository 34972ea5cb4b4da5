/*
 * Wraps a list of QueryDroneResponse entries in one mutable drones property.
 */
package nl.quavinia.sdk.model

data class ListDronesResponse(

    var drones: List<QueryDroneResponse>
)
