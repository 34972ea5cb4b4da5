/*
 * Converts executed checklists between QueryExecutedChecklistResponse, QuaviniaChecklist and
 * SetExecutedChecklistPayload, with ExecutedChecklistItemMapper handling each item in both
 * directions. Reading copies completion, execution time, source and executor name into the model.
 * Writing sends the items back through insideChecklistDto, together with the completed flag.
 */
package nl.quavinia.data.transformers.library.checklist

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryExecutedChecklistResponse
import nl.quavinia.sdk.model.SetExecutedChecklistPayload

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExecutedChecklistMapper(
    private val itemMapper: ExecutedChecklistItemMapper,
) : Transformer<QueryExecutedChecklistResponse, QuaviniaChecklist, SetExecutedChecklistPayload> {


    override fun toDto(model: QuaviniaChecklist): SetExecutedChecklistPayload =
        SetExecutedChecklistPayload().apply {
            id = model.id
            name = model.name
            purpose = model.purpose
            checklistType = QuaviniaChecklistType.toEntity(model.type)
            // Because items go through insideChecklistDto, any item without an id is sent with id
            // "".
            items = model.items.map { itemMapper.insideChecklistDto(it) }
            completed = model.completed
        }

    override fun toModel(entity: QueryExecutedChecklistResponse): QuaviniaChecklist {
        return QuaviniaChecklist().apply {
            this.id = entity.id
            this.name = entity.name ?: ""
            this.purpose = entity.purpose ?: ""
            this.type = QuaviniaChecklistType.toModel(entity.checklistType)
            // Items keep the order of the response; they are not sorted by index the way
            // ChecklistMapper sorts them.
            this.items = itemMapper.toModels(entity.items ?: listOf())
            this.completed = entity.completed ?: false
            // executedAt is handed to DateTime as-is, without scaling, and read in UTC. A null
            // executedAt leaves updatedAt null.
            this.updatedAt = entity.executedAt?.let { DateTime(it, DateTimeZone.UTC) }
            this.createdFrom = entity.createdFrom ?: ""
            // Joins the first and last name with a space. F and L give "F L", F alone gives "F "
            // with a trailing space, and a missing executor, or both names null, gives "".
            this.updatedBy = StringBuilder().apply {
                entity.executedBy?.let {
                    it.firstName?.let { name -> append(name).append(" ") }
                    it.lastName?.let { name -> append(name) }
                }
            }.toString()
        }
    }
}
