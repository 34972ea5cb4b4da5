/*
 * Holds one team's data; only id is required, and every other field defaults to null.
 */
package nl.quavinia.sdk.model

/**
 * memberAmount is a Number, so callers must convert it before doing arithmetic.
 */
data class QueryTeamResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var archived: Boolean? = null,
    var name: String? = null,
    var avatar: FileEntity? = null,
    var phone: String? = null,
    var website: String? = null,
    var location: String? = null,
    var about: String? = null,
    var members: List<TeamMember>? = null,
    var memberAmount: Number? = null,
    var stats: Stats? = null,
)
