/*
 * Carries an optional limit, offset and user filter, each defaulting to null.
 */
package nl.quavinia.sdk.model

data class ListAllUsersPayload(
    var limit: Int? = null,
    var offset: Int? = null,
    var filter: ListUsersFilter? = null
)
