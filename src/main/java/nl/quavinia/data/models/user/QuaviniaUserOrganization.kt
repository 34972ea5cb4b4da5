/*
 * Describes one organization the user belongs to, with the user's own membership record, its teams
 * and its settings, all as mutable fields.
 */
package nl.quavinia.data.models.user

import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.organization.QuaviniaOrganizationSettings
import nl.quavinia.data.models.team.QuaviniaTeam

data class QuaviniaUserOrganization(
    var id: String = "",
    var name: String = "",
    var avatarPath: String? = null,
    var userMember: QuaviniaOrganizationMember? = null,
    var teams: List<QuaviniaTeam> = emptyList(),
    var settings: QuaviniaOrganizationSettings = QuaviniaOrganizationSettings()
)
