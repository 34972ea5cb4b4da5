/*
 * Wraps a nullable list of member summaries; a null list differs from an empty one.
 */
package nl.quavinia.sdk.model

data class OrganizationMembersSummary(
    var members: List<MemberSummary>? = null
)
