/*
 * Holds a user's name, email, last-session date as a Long, and nested objects such as stats,
 * preferences and roles; every field is nullable and defaults to null.
 */
package nl.quavinia.sdk.model

data class FullUser(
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
    var roles: List<UserRole>? = null,
)
