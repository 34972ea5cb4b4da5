/*
 * Holds a single email string, which cannot be null.
 */
package nl.quavinia.sdk.model

data class RequestPasswordChangePayload(
    var email: String
)
