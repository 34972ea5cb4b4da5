/*
 * Bundles a required id with the old and new passwords, all non-null Strings.
 */
package nl.quavinia.sdk.model

data class ChangeUserPasswordPayload (
    var id: String,
    var oldPassword: String,
    var newPassword: String,
)
