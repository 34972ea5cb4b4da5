/*
 * Pairs a string id with a LatLng location; neither is nullable.
 */
package nl.quavinia.sdk.model

data class FlightLocationResponse(
    var id: String,
    var location: LatLng
)
