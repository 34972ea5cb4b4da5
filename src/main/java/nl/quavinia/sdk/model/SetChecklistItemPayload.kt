package nl.quavinia.sdk.model

/**
 * Payload to set a checklist item.
 */
data class SetChecklistItemPayload(
    var id: String? = null,
    var parent: String? = null,
    var title: String? = null,
    var description: String? = null,
    var index: Int? = null
)
