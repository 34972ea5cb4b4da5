/*
 * Converts whole checklists between QueryChecklistResponse, QuaviniaChecklist and
 * SetChecklistPayload, and hands each item to the injected ChecklistItemMapper. Reading fills a
 * new model, sorts its items by index and turns the timestamp into a UTC DateTime. Writing sends
 * only id, name, purpose and type.
 */
package nl.quavinia.data.transformers.library.checklist

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryChecklistResponse
import nl.quavinia.sdk.model.SetChecklistPayload

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ChecklistMapper(private val itemMapper: ChecklistItemMapper) :
    Transformer<QueryChecklistResponse, QuaviniaChecklist, SetChecklistPayload> {

    override fun toDto(model: QuaviniaChecklist): SetChecklistPayload {
        return SetChecklistPayload().apply {
            id = model.id
            name = model.name
            purpose = model.purpose
            checklistType = QuaviniaChecklistType.toEntity(model.type)
        }
    }

    override fun toModel(entity: QueryChecklistResponse): QuaviniaChecklist =
        QuaviniaChecklist().apply {
            this.id = entity.id
            this.name = entity.name ?: ""
            this.purpose = entity.purpose ?: ""
            this.type = QuaviniaChecklistType.toModel(entity.checklistType)
            this.items =
                itemMapper.toModels(entity.items ?: listOf()).sortedBy { it.index }
            // Multiplied by 1000 to get the milliseconds DateTime expects, for example 1700000000
            // becomes 1700000000000. A null updatedAt stays null.
            this.updatedAt = entity.updatedAt?.times(1000)
                ?.let { DateTime(it, DateTimeZone.UTC) }
        }
}
