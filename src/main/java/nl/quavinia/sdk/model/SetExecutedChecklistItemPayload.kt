/*
 * Every field, including id and parent, is nullable and defaults to null, unlike the in-checklist
 * variant's required id.
 */
package nl.quavinia.sdk.model

data class SetExecutedChecklistItemPayload(
    var id: String? = null,
    var parent: String? = null,
    var title: String? = null,
    var description: String? = null,
    var isChecked: Boolean? = null,
    var index: Int? = null
)
