/*
 * Holds a user's profile; names default to empty strings and other fields to null.
 */
package nl.quavinia.data.models.user

data class QuaviniaProfile(
    var id: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var avatarPath: String? = null,
    var email: String? = null
)
