/*
 * Describes one role held by a user; only id is required, all else may be null.
 */
package nl.quavinia.sdk.model

data class UserRole(
    var id: String,
    var name: RoleName? = null,
    var startedAt: Long? = null,
    var endsAt: Long? = null
)
