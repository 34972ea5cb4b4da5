package nl.quavinia.data.models.team

/**
 * QuaviniaTeamMember.status is typed QuaviniaOrganizationMember.Status, not this enum.
 */
enum class QuaviniaMemberStatus {
    INVITED,
    MEMBER,
    DECLINED
}
