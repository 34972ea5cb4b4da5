/*
 * Holds one team's members, settings and avatar path, exposing that path as the HasImage image id.
 * membersCount is stored on its own and is not derived from members.size.
 */
package nl.quavinia.data.models.team

import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.HasName
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.organization.QuaviniaOrganizationSettings

data class QuaviniaTeam(
    override var id: String? = null,
    override var name: String = "",
    var membersCount: Int = 0,
    var avatarPath: String? = null,
    var members: List<QuaviniaTeamMember> = listOf(),
    var settings: QuaviniaOrganizationSettings = QuaviniaOrganizationSettings(),
    var userMember: QuaviniaTeamMember? = null
) : Owner, HasImage, HasName {

    override val imageId: String? get() = avatarPath
}
