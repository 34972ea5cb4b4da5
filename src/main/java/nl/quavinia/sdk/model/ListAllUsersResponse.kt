/*
 * Holds a required, non-null list of UserWithRoles entries for user listing.
 */
package nl.quavinia.sdk.model

data class ListAllUsersResponse(
    var users: List<UserWithRoles>
)
