/*
 * Adds an optional list of ChecklistType values to id, limit and offset; every optional field
 * defaults to null.
 */
package nl.quavinia.sdk.model

data class ListChecklistsPayload(
    var id: String,
    var limit: Int? = null,
    var offset: Int? = null,
    var checklistType: List<ChecklistType>? = null,
)
