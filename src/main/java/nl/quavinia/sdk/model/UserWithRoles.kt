/*
 * Combines a user's profile fields with documents, stats, preferences and a list of UserRole
 * entries. Every property defaults to null, so a UserWithRoles can be built from any subset of
 * them.
 */
package nl.quavinia.sdk.model

data class UserWithRoles(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var lastSessionDate: Long? = null,
    var avatar: FileEntity? = null,
    var documents: List<QueryDocumentResponse>? = null,
    var stats: Stats? = null,
    var type: String? = null,
    var current: Boolean? = null,
    var flyingRules: FlyingRules? = null,
    var preferences: UserPreferences? = null,
    var roles: List<UserRole>? = null
)
