/*
 * Bundles a required id, current password and new email, all non-null Strings.
 */
package nl.quavinia.sdk.model

data class ChangeUserEmailPayload(
    var id: String,
    var password: String,
    var newEmail: String,
)
