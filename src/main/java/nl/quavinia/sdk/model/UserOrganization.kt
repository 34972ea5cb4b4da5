/*
 * Describes an organization for a user; only id is required, and every other field defaults to
 * null.
 */
package nl.quavinia.sdk.model

data class UserOrganization(var id: String,
var createdAt: Long? = null,
var updatedAt: Long? = null,
var name: String? = null,
var avatar: FileEntity? = null,
var member: OrganizationMember? = null,
var teams: List<UserTeam>? = null,
var settings: OrganizationSettings? = null
)
