/*
 * Holds a role's required id, optional timestamps and optional RoleName, all mutable.
 */
package nl.quavinia.sdk.model

data class QueryRoleResponse(
    var id: String,

    var createdAt: Long? = null,

    var updatedAt: Long? = null,

    var name: RoleName? = null
)
