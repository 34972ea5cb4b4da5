/*
 * Groups geometries, which may include nested collections, under the "GeometryCollection" tag.
 */
package nl.quavinia.geojson

data class GeometryCollection(
    val geometries: List<Geometry>,
) : Geometry {
    override val type: String get() = "GeometryCollection"
}
