/*
 * Both properties default to null, so a no-argument instance is valid.
 */
package nl.quavinia.sdk.model

data class QueryTrainingMembersOverviewResponse(
    var roles: List<String>? = null,
    var organization: OrganizationMembersSummary? = null
)
