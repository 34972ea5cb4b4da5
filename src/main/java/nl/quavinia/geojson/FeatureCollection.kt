/*
 * Holds an ordered list of features under the "FeatureCollection" type tag.
 */
package nl.quavinia.geojson

data class FeatureCollection(
    val features: List<Feature>,
) : GeoJsonObject {
    override val type: String get() = "FeatureCollection"
}
