/*
 * Carries data for setting an executed checklist; every property is nullable and defaults to null,
 * so any subset may be supplied.
 */
package nl.quavinia.sdk.model

data class SetExecutedChecklistPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var purpose: String? = null,
    var checklistType: ChecklistType? = null,
    var completed: Boolean? = null,
    var items: List<SetExecutedChecklistItemInExecutedChecklistPayload>? = null,
    var createdFrom: String? = null,
)
