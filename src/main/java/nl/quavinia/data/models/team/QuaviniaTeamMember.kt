/*
 * Models one team member whose display name and image id both come from a profile. Because profile
 * is declared in the class body, a data class leaves it out of equals, hashCode, toString and
 * copy.
 */
package nl.quavinia.data.models.team

import nl.quavinia.data.models.core.HasId
import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.HasName
import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.user.QuaviniaProfile

data class QuaviniaTeamMember(
    override var id: String? = null,
    override var name: String = "",
    var status: QuaviniaOrganizationMember.Status = QuaviniaOrganizationMember.Status.Member,
    var roles: List<QuaviniaMemberRole> = listOf(),
    var userId: String? = null,
) : HasId, HasName, HasImage {

    // Setting the profile also updates the display name from it
    var profile: QuaviniaProfile? = null
        set(value) {
            field = value
            // First and last name are joined with one space, so "Ann" and "Lee" become "Ann Lee".
            // A null profile sets the name to "" and overwrites any name passed to the
            // constructor.
            name = value?.let { it.firstName + " " + it.lastName } ?: ""
        }

    /**
     * This is null whenever no profile has been set.
     */
    override val imageId: String? get() = profile?.avatarPath
}
