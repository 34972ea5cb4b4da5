/*
 * Three levels of nesting: polygons, then rings, then each ring's positions, tagged
 * "MultiPolygon".
 */
package nl.quavinia.geojson

data class MultiPolygon(val coordinates: List<List<List<Position>>>) : Geometry {
    override val type: String get() = "MultiPolygon"
}
