/*
 * Only id is required; the start, end, user and parent fields default to null.
 */
package nl.quavinia.sdk.model

data class AdminSetSubscriptionPayload(
    var id: String,
    var startedAt: Long? = null,
    var endsAt: Long? = null,
    var user: String? = null,
    var parent: RoleAlias? = null,
)
