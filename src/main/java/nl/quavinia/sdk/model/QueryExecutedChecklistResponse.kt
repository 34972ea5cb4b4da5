/*
 * Holds an executed checklist with its items and the user who executed it; only id is required,
 * the rest default to null, and items is a mutable list that can be changed in place.
 */
package nl.quavinia.sdk.model

data class QueryExecutedChecklistResponse(
	/** Executed checklist id */
	var id: String,

	var createdAt: Long? = null,

	var updatedAt: Long? = null,

	var name: String? = null,

	var purpose: String? = null,

	var checklistType: ChecklistType? = null,

	var completed: Boolean? = null,

	var items: MutableList<QueryExecutedChecklistItemResponse>? = null,

	var executedAt: Long? = null,

	/** Executed by */
	var executedBy: QueryUserResponse? = null,

	var createdFrom: String? = null
)
