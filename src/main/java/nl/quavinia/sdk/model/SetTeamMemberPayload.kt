/*
 * Carries a team member's fields; each one, including the roles list, defaults to null.
 */
package nl.quavinia.sdk.model

data class SetTeamMemberPayload(
    var id: String? = null,
    var parent: String? = null,
    var organizationMember: String? = null,
    var roles: List<TeamMemberRole>? = null
)
