/*
 * Holds an invite's email, roles and inviting member; only token and timestamps may be null.
 */
package nl.quavinia.sdk.model

data class QueryNonUserInviteResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var email: String,
    var token: String? = null,
    var roles: kotlin.collections.List<OrganizationMemberRole>,
    var invitedBy: QueryOrganizationMemberResponse,
)
