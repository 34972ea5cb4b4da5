/*
 * Pairs a required id with optional roles and user data, both defaulting to null.
 */
package nl.quavinia.sdk.model

data class TeamMember(
    var id: String,
    var roles: List<TeamMemberRole>? = null,
    var user: QueryUserResponse? = null
)
