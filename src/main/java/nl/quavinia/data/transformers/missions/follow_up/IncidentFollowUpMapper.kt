package nl.quavinia.data.transformers.missions.follow_up

import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.data.transformers.core.MediaMapper
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.sdk.model.QueryIncidentFollowUpResponse
import nl.quavinia.sdk.model.SetIncidentFollowUpPayload

class IncidentFollowUpMapper(
    private val mediaMapper: MediaMapper,
    private val documentMapper: DocumentMapper
) : Transformer<QueryIncidentFollowUpResponse, QuaviniaIncidentFollowUp, SetIncidentFollowUpPayload> {
    override fun toModel(entity: QueryIncidentFollowUpResponse): QuaviniaIncidentFollowUp {
        // The reporter is always built, even when the response has none. In that case its id and
        // avatar are null and its names and email are empty, so toDto sends a null reporter.
        return QuaviniaIncidentFollowUp(
            id = entity.id,
            description = entity.description ?: "",
            documents = entity.documents?.map { documentMapper.toModel(it) }?: emptyList(),
            images = entity.images?.map { mediaMapper.toModel(it) } ?: emptyList(),
            reporter = QuaviniaProfile(
                id = entity.reporter?.id,
                firstName = entity.reporter?.firstName ?: "",
                lastName = entity.reporter?.lastName ?: "",
                avatarPath = entity.reporter?.avatar?.src,
                email = entity.reporter?.email ?: ""
            ),
            // createdAt arrives in seconds; reportedAt is in epoch milliseconds, as the incident's own.
            reportedAt = entity.createdAt?.times(1000)
        )
    }

    override fun toDto(model: QuaviniaIncidentFollowUp) : SetIncidentFollowUpPayload {
        // The second argument is always null, and documents and images are not sent.
        return SetIncidentFollowUpPayload(
            model.id,
            null,
            description = model.description,
            reporter = model.reporter?.id
        )
    }
}
