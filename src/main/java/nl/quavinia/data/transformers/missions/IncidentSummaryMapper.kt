/*
 * Maps an incident summary response to a partial QuaviniaIncident holding only id, title and
 * status, while the reverse direction hands the model back unchanged.
 */
package nl.quavinia.data.transformers.missions

import nl.quavinia.data.extensions.toQuaviniaIncidentStatus
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.IncidentSummaryResponse

class IncidentSummaryMapper : Transformer<IncidentSummaryResponse, QuaviniaIncident, QuaviniaIncident> {
    override fun toModel(entity: IncidentSummaryResponse): QuaviniaIncident {
        // A null title becomes empty, and every other field keeps the constructor's defaults.
        return QuaviniaIncident(
            id = entity.id,
            title = entity.title ?: "",
            status = entity.status.toQuaviniaIncidentStatus()
        )
    }
    override fun toDto(model: QuaviniaIncident): QuaviniaIncident = model
}
