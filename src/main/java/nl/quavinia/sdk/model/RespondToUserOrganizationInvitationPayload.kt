/*
 * Combines a required id with a required accept flag; neither has a default.
 */
package nl.quavinia.sdk.model

data class RespondToUserOrganizationInvitationPayload(
    var id: String,
    var accept: Boolean,
)
