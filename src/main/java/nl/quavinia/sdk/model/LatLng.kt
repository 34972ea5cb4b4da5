package nl.quavinia.sdk.model

/**
 * A position as the backend takes and gives it, in degrees.
 */
data class LatLng(
    var lat: Double,
    var lon: Double
)
