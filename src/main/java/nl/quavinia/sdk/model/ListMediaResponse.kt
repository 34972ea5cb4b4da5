/*
 * Holds a list of QueryMediaResponse entries in a reassignable media field.
 */
package nl.quavinia.sdk.model

data class ListMediaResponse(
    var media: List<QueryMediaResponse>
)
