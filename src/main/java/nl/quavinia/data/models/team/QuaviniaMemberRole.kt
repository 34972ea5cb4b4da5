package nl.quavinia.data.models.team

/**
 * A member can hold several of these at once, as QuaviniaTeamMember.roles is a list.
 */
enum class QuaviniaMemberRole {
    ADMIN,
    PILOT,
    OBSERVER,
    PAYLOAD_OPERATOR
}
