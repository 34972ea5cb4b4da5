/*
 * Maps SDK organization roles, team roles and organization member statuses onto their Quavinia
 * model equivalents.
 */
package nl.quavinia.data.extensions

import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.sdk.model.OrganizationMemberRole
import nl.quavinia.sdk.model.OrganizationMemberStatus
import nl.quavinia.sdk.model.TeamMemberRole

/**
 * The when is exhaustive with a single Admin branch, so every OrganizationMemberRole constant maps
 * to Admin.
 */
fun OrganizationMemberRole.mapToQuavinia() = when (this) {
    OrganizationMemberRole.Admin -> QuaviniaOrganizationMember.Role.Admin
}

fun TeamMemberRole.mapToQuavinia() = when (this) {
    TeamMemberRole.Admin -> QuaviniaMemberRole.ADMIN
    TeamMemberRole.Pilot -> QuaviniaMemberRole.PILOT
    TeamMemberRole.Observer -> QuaviniaMemberRole.OBSERVER
    TeamMemberRole.payloadOperator -> QuaviniaMemberRole.PAYLOAD_OPERATOR
}

/**
 * Only Invited and Declined are matched by name; every other status falls into the else branch and
 * becomes Member.
 */
fun OrganizationMemberStatus.mapToQuavinia() = when (this) {
    OrganizationMemberStatus.Invited -> QuaviniaOrganizationMember.Status.Invited
    OrganizationMemberStatus.Declined -> QuaviniaOrganizationMember.Status.Declined
    else -> QuaviniaOrganizationMember.Status.Member
}
