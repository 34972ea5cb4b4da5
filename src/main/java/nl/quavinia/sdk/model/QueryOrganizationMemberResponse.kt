/*
 * Only id is required; timestamps, roles, status, user, stats and team members are nullable and
 * default to null, so each needs a null check.
 */
package nl.quavinia.sdk.model

data class QueryOrganizationMemberResponse (

  var id: kotlin.String,
  var createdAt: kotlin.Long? = null,
  var updatedAt: kotlin.Long? = null,
  var roles: List<OrganizationMemberRole>? = null,
  var status: OrganizationMemberStatus? = null,
  var user: QueryUserResponse? = null,
  var stats: Stats? = null,
  var teamMembers: List<TeamMember>? = null

)
