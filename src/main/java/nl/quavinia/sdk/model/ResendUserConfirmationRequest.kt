/*
 * Holds one required, non-null email string as the request body.
 */
package nl.quavinia.sdk.model

data class ResendUserConfirmationRequest(
    var email: String
)
