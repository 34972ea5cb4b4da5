/*
 * Identifies a member by id, with optional timestamps and a nullable roles list.
 */
package nl.quavinia.sdk.model

data class OrganizationMember(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var roles: List<OrganizationMemberRole>? = null
)
