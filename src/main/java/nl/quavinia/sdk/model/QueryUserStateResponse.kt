/*
 * Holds a queried user's state: identity, login method, roles, organizations, rules, preferences
 * and finished tours, all optional except id.
 */
package nl.quavinia.sdk.model

/**
 * The generated equals and hashCode use all thirteen properties, lists included.
 */
data class QueryUserStateResponse(
    var id: String,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var loginMethod: LoginMethod? = null,
    var lastSessionDate: Long? = null,
    var avatar: FileEntity? = null,
    var roles: List<UserRole>? = null,
    var organizations: List<UserOrganization>? = null,
    var current: Boolean? = null,
    var flyingRules: FlyingRules? = null,
    var preferences: UserPreferences? = null,
    var finishedTours: List<String>? = null
)
