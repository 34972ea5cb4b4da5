package nl.quavinia.sdk.model

/**
 * Payload to set a checklist.
 */
data class SetChecklistPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String? = null,
    var purpose: String? = null,
    var checklistType: ChecklistType? = null,
    var items: List<SetChecklistItemInChecklistPayload>? = null
)
