/*
 * Holds the fields for setting a document; each field is nullable and defaults to null.
 */
package nl.quavinia.sdk.model

data class SetDocumentPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var file: String? = null,
    var expirationDate: Long? = null,
    var internal: Boolean? = null,
)
