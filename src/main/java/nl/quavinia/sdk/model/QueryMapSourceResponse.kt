/*
 * Holds a map source by required id; its name, bounding box, zoom bounds and status may be null.
 */
package nl.quavinia.sdk.model

data class QueryMapSourceResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var bbox: BoundingBox? = null,
    var mizoom: Number? = null,
    var maxzoom: Number? = null,
    var status: MapSourceStatus? = null
)
