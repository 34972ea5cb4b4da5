/*
 * Holds a list of QueryMapSourceResponse entries in a reassignable mapSources field.
 */
package nl.quavinia.sdk.model

data class ListMapSourcesResponse(
    var mapSources: List<QueryMapSourceResponse>
)
