package nl.quavinia.data.transformers.missions

import nl.quavinia.data.extensions.toQuaviniaFlightPhase
import nl.quavinia.data.extensions.toQuaviniaIncidentStatus
import nl.quavinia.data.extensions.toFlightPhase
import nl.quavinia.data.extensions.toIncidentStatus
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.missions.QuaviniaIncidentType
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.core.MediaMapper
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.data.transformers.missions.follow_up.IncidentFollowUpMapper
import nl.quavinia.data.transformers.user.UserProfileMapper
import nl.quavinia.sdk.model.IncidentType
import nl.quavinia.sdk.model.QueryIncidentResponse
import nl.quavinia.sdk.model.SetIncidentPayload

class IncidentMapper(
    private val mediaMapper: MediaMapper,
    private val incidentFollowUpMapper: IncidentFollowUpMapper,
    private val userProfileMapper: UserProfileMapper,
    private val documentMapper: DocumentMapper,
) : Transformer<QueryIncidentResponse, QuaviniaIncident, SetIncidentPayload> {
    override fun toModel(entity: QueryIncidentResponse): QuaviniaIncident {
        // A missing incident type falls back to Incident. The lookup is by enum name, so every
        // IncidentType name must also exist in QuaviniaIncidentType or valueOf throws
        // IllegalArgumentException. Null text becomes "", null lists become empty and a null
        // hazard flag becomes false, but the reporter stays null.
        return QuaviniaIncident(
            id = entity.id,
            incidentType = QuaviniaIncidentType.valueOf(
                entity.incidentType?.name ?: IncidentType.Incident.name
            ),
            title = entity.title ?: "",
            description = entity.description ?: "",
            investigator = entity.investigator ?: "",
            flightPhase = entity.flightPhase.toQuaviniaFlightPhase(),
            status = entity.status.toQuaviniaIncidentStatus(),
            consequences = entity.consequences ?: "",
            proposedMeasures = entity.proposedMeasures ?: "",
            documents = entity.documents?.map { documentMapper.toModel(it) } ?: emptyList(),
            flight = entity.flight,
            followups = entity.followups?.map { incidentFollowUpMapper.toModel(it) } ?: emptyList(),
            reporter = entity.reporter?.let { userProfileMapper.toModel(it) },
            reportedAt = entity.reportedAt,
            images = entity.images?.map { mediaMapper.toModel(it) } ?: emptyList(),
            hazardPreviousCausedAccident = entity.hazardPreviousCausedAccident ?: false
        )
    }

    override fun toDto(model: QuaviniaIncident): SetIncidentPayload {
        // The second argument is always null. Documents, images, follow-ups and flight are not
        // sent, and the reporter goes as its id only. The reverse name lookup needs each
        // QuaviniaIncidentType name in IncidentType.
        return SetIncidentPayload(
            model.id,
            null,
            incidentType = IncidentType.valueOf(model.incidentType.name),
            title = model.title,
            description = model.description,
            status = model.status.toIncidentStatus(),
            flightPhase = model.flightPhase.toFlightPhase(),
            consequences = model.consequences,
            investigator = model.investigator,
            proposedMeasures = model.proposedMeasures,
            reporter = model.reporter?.id,
            reportedAt = model.reportedAt,
            hazardPreviousCausedAccident = model.hazardPreviousCausedAccident
        )
    }
}
