/*
 * Holds one place search hit; the bounding box defaults to null when not given.
 */
package nl.quavinia.sdk.model

data class MapboxPlacesSearchResult(
    var name: String,
    var subtitle: String,
    var coordinates: LatLng,
    var bbox: BoundingBox? = null
)
