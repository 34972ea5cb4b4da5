/*
 * Optional filter: text query plus created-at bounds, each nullable and unset by default.
 */
package nl.quavinia.sdk.model

data class ListUsersFilter(
    var query: String? = null,
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,
)
