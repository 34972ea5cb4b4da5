/*
 * Combines a required id with optional limit, offset and a Boolean internal, each null when
 * omitted.
 */
package nl.quavinia.sdk.model

data class ListDocumentsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var internal: Boolean? = null,
)
