/*
 * Wraps a non-null list of QueryLivestreamResponse items that must be passed at construction.
 */
package nl.quavinia.sdk.model

data class ListAllLivestreamsResponse (
    var livestreams: List<QueryLivestreamResponse>
)
