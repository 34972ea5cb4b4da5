/*
 * Pairs a required id with limit and offset, both defaulting to null so callers may omit them.
 */
package nl.quavinia.sdk.model

data class ListMapSourcesPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null
)
