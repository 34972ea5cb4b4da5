/*
 * Longitude comes first, then latitude, and altitude defaults to null when absent.
 */
package nl.quavinia.geojson

data class Position(
    val lng: Double,
    val lat: Double,
    val alt: Double? = null,
)
