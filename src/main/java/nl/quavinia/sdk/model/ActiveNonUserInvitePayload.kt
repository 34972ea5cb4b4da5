/*
 * Carries an id, invite id and token; all three are required.
 */
package nl.quavinia.sdk.model

data class ActiveNonUserInvitePayload(
    var id: String,
    var inviteId: String,
    var token: String,
)
