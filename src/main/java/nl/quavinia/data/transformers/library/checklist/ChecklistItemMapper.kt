/*
 * Converts checklist items between the SDK query response, the QuaviniaChecklistItem model and two
 * write payloads: a standalone one, and one used when the item sits inside a checklist. Reading
 * replaces absent text with empty strings and a missing index with 0. Writing copies the fields
 * back without isChecked.
 */
package nl.quavinia.data.transformers.library.checklist

import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryChecklistItemResponse
import nl.quavinia.sdk.model.SetChecklistItemInChecklistPayload
import nl.quavinia.sdk.model.SetChecklistItemPayload

class ChecklistItemMapper :
    Transformer<QueryChecklistItemResponse, QuaviniaChecklistItem, SetChecklistItemPayload> {

    override fun toDto(model: QuaviniaChecklistItem): SetChecklistItemPayload =
        SetChecklistItemPayload(
            id = model.id,
            title = model.title,
            description = model.description,
            index = model.index
        )

    // isChecked keeps its default value
    override fun toModel(entity: QueryChecklistItemResponse): QuaviniaChecklistItem =
        QuaviniaChecklistItem(
            id = entity.id,
            title = entity.title ?: "",
            description = entity.description ?: "",
            index = entity.index ?: 0
        )

    /**
     * Unlike toDto, a null id becomes an empty string here, so a model without an id still builds
     * this payload, with id "".
     */
    fun toDtoInChecklist(model: QuaviniaChecklistItem) = SetChecklistItemInChecklistPayload(
        title = model.title,
        description = model.description,
        index = model.index,
        id = model.id ?: ""
    )
}
