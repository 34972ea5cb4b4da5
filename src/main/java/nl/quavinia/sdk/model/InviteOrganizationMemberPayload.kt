/*
 * Holds parent, user, email, sender name and roles; all nullable, defaulting to null, so any
 * subset can be set.
 */
package nl.quavinia.sdk.model

data class InviteOrganizationMemberPayload(
    var parent: String? = null,
    var user: String? = null,
    var email: String? = null,
    var fromUserName: String? = null,
    var roles: List<OrganizationMemberRole>? = null
)
