/*
 * Wraps one geometry with optional properties; its type always reads "Feature".
 */
package nl.quavinia.geojson

data class Feature(
    val geometry: Geometry,
    val properties: Map<String, Any?>? = null, // Can be null
) : GeoJsonObject {
    override val type: String get() = "Feature"
}
