/*
 * Wraps the list of livestream query results in one mutable data class property.
 */
package nl.quavinia.sdk.model

data class ListLivestreamsResponse(
    var livestreams: List<QueryLivestreamResponse>
)
