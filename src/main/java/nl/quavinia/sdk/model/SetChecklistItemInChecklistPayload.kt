package nl.quavinia.sdk.model

/**
 * Checklist item within a [SetChecklistPayload].
 */
data class SetChecklistItemInChecklistPayload(
    var id: String,
    var title: String? = null,
    var description: String? = null,
    var index: Int? = null
)
