/*
 * User listing result; unlike the organization listing, its list is non-null.
 */
package nl.quavinia.sdk.model

data class ListUsersResponse(
    var users: List<QueryUserResponse>,
)
