/*
 * Mutable data class holding one record: id and name must always be given, while every other field
 * defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryLiveSessionLinkResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var name: String,
    var accessCode: String? = null,
    var ipWhitelist: List<String>? = null,
    var disabled: Boolean? = null,
    var expiresAt: Long? = null,
    var features: List<String>? = null,
)
