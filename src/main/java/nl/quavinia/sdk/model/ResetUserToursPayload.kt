/*
 * Carries a required id and an optional prefix, which defaults to null when omitted.
 */
package nl.quavinia.sdk.model

data class ResetUserToursPayload(
    var id: String,
    var prefix: String? = null,
)
