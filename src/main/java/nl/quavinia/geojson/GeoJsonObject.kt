/*
 * Sealed root type whose implementers report their kind through the type string.
 */
package nl.quavinia.geojson

sealed interface GeoJsonObject {
    val type: String
}
