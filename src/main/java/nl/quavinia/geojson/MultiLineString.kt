/*
 * Each inner list holds one line's positions, tagged "MultiLineString".
 */
package nl.quavinia.geojson

data class MultiLineString(val coordinates: List<List<Position>>) : Geometry {
    override val type: String get() = "MultiLineString"
}
