/*
 * Pairs a required confirmToken with a required password; both are non-null mutable strings.
 */
package nl.quavinia.sdk.model

data class ResolvePasswordChangePayload(
    var confirmToken: String,
    var password: String,
)
