/*
 * Push token record: id is required, and the timestamps and token may be null.
 */
package nl.quavinia.sdk.model

data class PushToken(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var token: String? = null
)
