/*
 * Returns a required id plus an email that may be null or absent.
 */
package nl.quavinia.sdk.model

data class ResolvePasswordChangeResponse(
    var id: String,
    var email: String? = null,
)
