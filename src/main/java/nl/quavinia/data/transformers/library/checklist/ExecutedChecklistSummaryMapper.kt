/*
 * Reads an executed checklist response into a QuaviniaChecklist for summaries. There is no write
 * direction, so the payload type is Unit and toDto does nothing. Fields are filled as in
 * ExecutedChecklistMapper, including the executor name built from the first and last name, and
 * items keep the response order.
 */
package nl.quavinia.data.transformers.library.checklist

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryExecutedChecklistResponse

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExecutedChecklistSummaryMapper(
    private val itemMapper: ExecutedChecklistItemMapper,
) : Transformer<QueryExecutedChecklistResponse, QuaviniaChecklist, Unit> {

    override fun toDto(model: QuaviniaChecklist) {
        //not implemented for the summary model
    }

    /**
     * type is never set here, so it keeps the QuaviniaChecklist default.
     */
    override fun toModel(entity: QueryExecutedChecklistResponse): QuaviniaChecklist {
        return QuaviniaChecklist().apply {
            this.id = entity.id
            this.name = entity.name ?: ""
            this.purpose = entity.purpose ?: ""
            this.items = itemMapper.toModels(entity.items ?: listOf())
            this.completed = entity.completed ?: false
            // The execution time is used unscaled and read in UTC. A null executedAt leaves
            // updatedAt null.
            this.updatedAt = entity.executedAt?.let { DateTime(it, DateTimeZone.UTC) }
            // A missing last name leaves a trailing space, as in "F ", and a missing executor
            // gives "".
            this.updatedBy = StringBuilder().apply {
                entity.executedBy?.let {
                    it.firstName?.let { name -> append(name).append(" ") }
                    it.lastName?.let { name -> append(name) }
                }
            }.toString()
            this.createdFrom = entity.createdFrom ?: ""
        }
    }


}
