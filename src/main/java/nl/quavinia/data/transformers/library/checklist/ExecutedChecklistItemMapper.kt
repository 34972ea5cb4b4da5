/*
 * Maps executed checklist items, which carry an isChecked flag, between the SDK response,
 * QuaviniaChecklistItem and two payloads. toModel fills missing text with "", a missing index with
 * 0 and a missing isChecked with false. toDto builds the standalone payload, and
 * insideChecklistDto builds the form that ExecutedChecklistMapper nests inside a checklist
 * payload.
 */
package nl.quavinia.data.transformers.library.checklist

import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryExecutedChecklistItemResponse
import nl.quavinia.sdk.model.SetExecutedChecklistItemInExecutedChecklistPayload
import nl.quavinia.sdk.model.SetExecutedChecklistItemPayload

class ExecutedChecklistItemMapper : Transformer<QueryExecutedChecklistItemResponse,
        QuaviniaChecklistItem, SetExecutedChecklistItemPayload> {

    override fun toDto(model: QuaviniaChecklistItem) =
        SetExecutedChecklistItemPayload(
            id = model.id,
            title = model.title,
            description = model.description,
            index = model.index,
            isChecked = model.isChecked,
        )

    override fun toModel(entity: QueryExecutedChecklistItemResponse) =
        QuaviniaChecklistItem(
            id = entity.id,
            title = entity.title ?: "",
            description = entity.description ?: "",
            index = entity.index ?: 0,
            isChecked = entity.isChecked ?: false,
        )

    /**
     * A null id is sent as an empty string here, whereas toDto passes the id through unchanged.
     */
    fun insideChecklistDto(model: QuaviniaChecklistItem) =
        SetExecutedChecklistItemInExecutedChecklistPayload(
            id = model.id ?: "",
            title = model.title,
            description = model.description,
            index = model.index,
            isChecked = model.isChecked,
        )
}
