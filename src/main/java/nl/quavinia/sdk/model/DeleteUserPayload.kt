/*
 * Bundles a required id with a required password string.
 */
package nl.quavinia.sdk.model

data class DeleteUserPayload(
    var id: String,
    var password: String
)
