package nl.quavinia.data.models.user

import nl.quavinia.data.models.core.Owner

/**
 * A user as an owner of flights and assets. The name defaults to an empty string; the image is the
 * profile's avatar, so it is null until a profile with an avatar is set.
 */
open class QuaviniaUser : Owner {
    override var id: String? = null
    override var name: String = ""
    var profile: QuaviniaProfile? = null

    override val imageId: String?
        get() = profile?.avatarPath

    override fun toString(): String {
        return "User id: $id, name: $name, profile: $profile"
    }
}
