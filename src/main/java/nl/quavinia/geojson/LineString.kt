/*
 * Ordered positions forming one line, tagged "LineString".
 */
package nl.quavinia.geojson

data class LineString(val coordinates: List<Position>) : Geometry {
    override val type: String get() = "LineString"
}
