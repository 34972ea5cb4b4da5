/*
 * Requires an id, while title, description, index and checked state default to null.
 */
package nl.quavinia.sdk.model

data class SetExecutedChecklistItemInExecutedChecklistPayload(
    var id: String,
    var title: String? = null,
    var description: String? = null,
    var index: Int? = null,
    var isChecked: Boolean? = null
)
