/*
 * Wraps a list of MapboxPlacesSearchResult entries in one mutable field.
 */
package nl.quavinia.sdk.model

data class GetPlacesResponse(
    var places: List<MapboxPlacesSearchResult>
)
