/*
 * Unconnected positions, one per point, under the "MultiPoint" type tag.
 */
package nl.quavinia.geojson

data class MultiPoint(val coordinates: List<Position>) : Geometry {
    override val type: String get() = "MultiPoint"
}
