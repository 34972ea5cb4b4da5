/*
 * Carries a nullable id, key, key type and service-call flag, all optional together.
 */
package nl.quavinia.sdk.model

data class AuthorizeOTVKPayload(
    var id: String? = null,
    var key: String? = null,
    var keyType: String? = null,
    var isServiceCall: Boolean? = null
)
