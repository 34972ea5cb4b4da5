package nl.quavinia.sdk.model

/**
 * Payload to set a certificate.
 */
data class SetCertificatePayload(
    var id: String? = null,
    var parent: String? = null,
    var documentNumber: String? = null,
    var expirationDate: Long? = null,
    var affectsCurrency: Boolean? = null,
    var certificateType: CertificateTypes? = null
)
