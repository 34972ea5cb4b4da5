/*
 * Holds one team membership record; its roles list may be null rather than empty.
 */
package nl.quavinia.sdk.model

data class UserTeamMember(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var roles: List<TeamMemberRole>? = null
)
