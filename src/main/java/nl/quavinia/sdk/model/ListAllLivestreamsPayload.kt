/*
 * Holds an optional limit, offset and livestream filter, each null unless given.
 */
package nl.quavinia.sdk.model

data class ListAllLivestreamsPayload(
    var limit: Int? = null,
    var offset: Int? = null,
    var filter: ListLivestreamsFilter? = null
)
