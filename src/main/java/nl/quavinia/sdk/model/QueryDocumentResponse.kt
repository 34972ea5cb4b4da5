/*
 * Holds a document record: only id is required; other fields default to null.
 */
package nl.quavinia.sdk.model

data class QueryDocumentResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var file: FileEntity? = null,
    var internal: Boolean? = null,
    var expirationDate: Long? = null
)
