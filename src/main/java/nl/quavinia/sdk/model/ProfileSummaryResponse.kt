/*
 * Summary of a profile: only id is required, and the name, avatar and orgMember fields default to
 * null.
 */
package nl.quavinia.sdk.model

data class ProfileSummaryResponse(
    var id: String,
    var firstName: String? = null,
    var lastName: String? = null,
    var avatar: FileEntity? = null,
    var orgMember: Id? = null
)
