/*
 * Holds an invitation's parent, inviter, email and roles; every field defaults to null.
 */
package nl.quavinia.sdk.model

data class InviteNonUserPayload(
    var parent: String? = null,
    var invitedBy: String? = null,
    var email: String? = null,
    var roles: List<OrganizationMemberRole>? = null,
)
