/*
 * Holds two token strings and two Number fields, all nullable and defaulting to null, so an empty
 * instance is valid.
 */
package nl.quavinia.sdk.model

data class AltitudeAngelCurrentToken(
    var refreshToken: String? = null,
    var accessToken: String? = null,
    var expiredIn: Number? = null,
    var issuedAt: Number? = null
)
