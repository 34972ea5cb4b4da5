package nl.quavinia.sdk.model

/**
 * List of Roles
 *
 */
data class ListRolesResponse(

    var roles: kotlin.collections.List<QueryRoleResponse>

)
