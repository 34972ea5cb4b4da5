/*
 * Wraps just the required id of a media item to query.
 */
package nl.quavinia.sdk.model

data class QueryMediaPayload(
    var id: String
)
