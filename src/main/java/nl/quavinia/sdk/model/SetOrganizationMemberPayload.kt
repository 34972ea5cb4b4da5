/*
 * Holds an optional id and parent, plus a roles list that has no default and must be passed.
 */
package nl.quavinia.sdk.model

data class SetOrganizationMemberPayload(
  var id: String? = null,
  var parent: String? = null,
  var roles: List<OrganizationMemberRole>
)
