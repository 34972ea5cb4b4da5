/*
 * Stores a point as three required doubles; data-class equality compares all three.
 */
package nl.quavinia.sdk.model

data class LatLngAlt(
    var lat: Double,
    var lon: Double,
    var alt: Double
)
