/*
 * Holds an organization's identity, avatar, members, settings and teams; membersCount is stored on
 * its own, not counted from members.
 */
package nl.quavinia.data.models.organization

import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.HasName
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.team.QuaviniaTeam

data class QuaviniaOrganization(
    override var id: String? = null,
    override var name: String = "",

    var membersCount: Int = 0,
    var avatarPath: String? = null,
    var members: List<QuaviniaOrganizationMember> = listOf(),
    var settings: QuaviniaOrganizationSettings = QuaviniaOrganizationSettings(),
    var teams: List<QuaviniaTeam> = listOf(),

    ): Owner, HasImage, HasName {
    /**
     * The image id is just the avatar path, null when none is set.
     */
    override val imageId: String? get() {
        return avatarPath
    }

}
