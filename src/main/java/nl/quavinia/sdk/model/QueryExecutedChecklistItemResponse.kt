/*
 * Holds one item of an executed checklist; only id is required, and every other field defaults to
 * null.
 */
package nl.quavinia.sdk.model

data class QueryExecutedChecklistItemResponse(
	/** Checklist item id */
	var id: String,

	var createdAt: Long? = null,

	var updatedAt: Long? = null,

	var title: String? = null,

	var description: String? = null,

	var isChecked: Boolean? = null,

	var index: Int? = null
)
