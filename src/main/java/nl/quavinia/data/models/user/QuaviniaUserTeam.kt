/*
 * Describes one team the user belongs to, including the user's own member record.
 */
package nl.quavinia.data.models.user

import nl.quavinia.data.models.team.QuaviniaTeamMember

data class QuaviniaUserTeam(
    var id: String = "",
    var name: String = "",
    var avatarPath: String? = null,
    var userMember: QuaviniaTeamMember? = null
)
