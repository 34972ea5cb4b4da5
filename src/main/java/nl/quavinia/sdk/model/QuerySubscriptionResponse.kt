/*
 * Holds one subscription: a required id plus an optional role name and Long timestamps.
 */
package nl.quavinia.sdk.model

data class QuerySubscriptionResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: RoleName? = null,
    var startedAt: Long? = null,
    var endsAt: Long? = null,
)
