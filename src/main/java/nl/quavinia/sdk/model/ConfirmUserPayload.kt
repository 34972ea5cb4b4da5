/*
 * Carries one required, non-null confirm token string.
 */
package nl.quavinia.sdk.model

data class ConfirmUserPayload(
    var confirmToken: String
)
