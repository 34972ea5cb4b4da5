/*
 * Request for one id's users, with optional nullable limit and offset.
 */
package nl.quavinia.sdk.model

data class ListUsersPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
)
