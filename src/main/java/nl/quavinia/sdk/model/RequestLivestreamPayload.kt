/*
 * Takes a required id and an optional workspace that defaults to null.
 */
package nl.quavinia.sdk.model

data class RequestLivestreamPayload(
    var id: String,
    var workspace: String? = null
)
