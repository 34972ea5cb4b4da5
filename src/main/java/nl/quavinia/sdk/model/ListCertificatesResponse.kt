/*
 * Carries a non-null list of QueryCertificateResponse entries, reassignable through its var.
 */
package nl.quavinia.sdk.model

data class ListCertificatesResponse(
    var certificates: List<QueryCertificateResponse>
)
