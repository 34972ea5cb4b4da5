/*
 * Holds a queried user's profile, documents, stats, flying rules and preferences as one mutable
 * value, with every field but id optional.
 */
package nl.quavinia.sdk.model

/**
 * Only id must be given; any omitted field stays null.
 */
data class QueryUserResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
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
    var preferences: UserPreferences? = null
)
