/*
 * Holds one checklist with its creator and updater summaries, type and nested items; only id is
 * required, and every other field defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryChecklistResponse(
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var createdBy: ProfileSummaryResponse? = null,
    var updatedBy: ProfileSummaryResponse? = null,
    var name: String? = null,
    var purpose: String? = null,
    var checklistType: ChecklistType? = null,
    var items: List<QueryChecklistItemResponse>? = null,
)
