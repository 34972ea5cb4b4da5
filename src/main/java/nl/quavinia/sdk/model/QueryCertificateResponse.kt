/*
 * Holds one certificate record: only id is required, and every other field, including the file
 * list, defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryCertificateResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var documentNumber: String? = null,
    var expirationDate: Long? = null,
    var affectsCurrency: Boolean? = null,
    var file: List<QueryDocumentResponse>? = null,
    var certificateType: CertificateTypes? = null,
)
