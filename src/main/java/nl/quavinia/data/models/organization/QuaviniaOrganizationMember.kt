/*
 * Models an organization member with a status (default Member) and roles; name and image both
 * derive from the attached profile.
 */
package nl.quavinia.data.models.organization

import nl.quavinia.data.models.core.HasId
import nl.quavinia.data.models.core.HasImage
import nl.quavinia.data.models.core.HasName
import nl.quavinia.data.models.user.QuaviniaProfile

class QuaviniaOrganizationMember(
    override var id: String? = null,
    override var name: String = "",
    var status: Status = QuaviniaOrganizationMember.Status.Member,
    var roles: List<Role> = listOf(),
): HasImage, HasName, HasId {

    // Setting the profile also updates the display name from it.
    var profile: QuaviniaProfile? = null
        set(value) {
            field = value
            // Overwrites any name given earlier: null gives an empty name, otherwise first X and
            // last Y give "X Y".
            name = if(value == null) {
                ""
            } else {
                "${value.firstName} ${value.lastName}"
            }
        }

    /**
     * Null while no profile is attached.
     */
    override val imageId: String? get() {
        return profile?.avatarPath
    }

    enum class Status {
        Invited,
        Member,
        Declined
    }

    enum class Role {
        Admin
    }
}
