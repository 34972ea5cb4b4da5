/*
 * Holds one checklist item; only id is required, and every other field defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryChecklistItemResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var title: String? = null,
    var description: String? = null,
    var index: Int? = null,
)
