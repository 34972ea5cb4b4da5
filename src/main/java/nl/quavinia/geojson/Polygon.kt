/*
 * The outer list holds rings, and each ring is a list of positions, tagged "Polygon".
 */
package nl.quavinia.geojson

data class Polygon(val coordinates: List<List<Position>>) : Geometry {
    override val type: String get() = "Polygon"
}
