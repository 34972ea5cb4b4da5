/*
 * Describes a team with optional name, timestamps, avatar and membership details; only id is
 * required.
 */
package nl.quavinia.sdk.model

data class UserTeam(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String? = null,
    var member: UserTeamMember? = null,
    var avatar: FileEntity? = null
)
