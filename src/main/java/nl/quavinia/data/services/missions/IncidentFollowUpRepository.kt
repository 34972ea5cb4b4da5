package nl.quavinia.data.services.missions

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.missions.follow_up.IncidentFollowUpMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.QueryIncidentFollowUpPayload

/**
 * Repository for QuaviniaIncidentFollowUp operations.
 *
 * This repository provides methods for managing follow-ups through the Quavinia SDK.
 * It supports single-entity operations and real-time observation.
 */
class IncidentFollowUpRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
    private val incidentFollowUpMapper: IncidentFollowUpMapper
) : EntityService<QuaviniaIncidentFollowUp> {

    /**
     * Listing follow-ups is not supported; always returns an empty list.
     *
     * @param parentId Not used.
     * @param offset Not used.
     * @param limit Not used.
     * @return A Response containing an empty list of QuaviniaIncidentFollowUp objects.
     */
    override suspend fun getAll(
        parentId: String,
        offset: Int?,
        limit: Int?
    ): Response<List<QuaviniaIncidentFollowUp>> = sdkCallHelper.safeSdkResponse {
        incidentFollowUpMapper.toResponseModels(emptyList())
    }

    /**
     * Observing a list of follow-ups is not implemented.
     *
     * @param parentId The parent identifier.
     * @param limit Not used.
     * @return Never returns; always throws NotImplementedError.
     */
    override fun observeList(
        parentId: String,
        limit: Int?
    ): Flow<List<QuaviniaIncidentFollowUp>> {
        return TODO("Not yet implemented")
    }

    /**
     * Retrieve a follow-up by its unique identifier.
     *
     * @param id The unique identifier of the follow-up.
     * @return A Response containing the QuaviniaIncidentFollowUp object.
     */
    override suspend fun getId(id: String): Response<QuaviniaIncidentFollowUp> = sdkCallHelper.safeSdkResponse {
        // Attachments are requested only for this one-shot query. observeById builds its payload
        // without them.
        val payload = QueryIncidentFollowUpPayload(
            id = id,
            attachments = true
        )
        val followupsDto = quaviniaSdk.incidentFollowups.queryIncidentFollowUpOnce(payload)
        incidentFollowUpMapper.toResponseModel(followupsDto).apply {
            // The returned model always carries the requested id, whatever the mapped DTO holds.
            // When data is null, nothing is set.
            data?.id= id
        }
    }

    /**
     * Observe changes to a follow-up by its unique identifier.
     *
     * @param id The unique identifier of the follow-up.
     * @return A Flow emitting the QuaviniaIncidentFollowUp object.
     */
    override fun observeById(id: String): Flow<QuaviniaIncidentFollowUp> {
        val payload = QueryIncidentFollowUpPayload(id = id)
        // Each emission from the SDK stream is mapped on its own. The flow ends or fails exactly
        // when the SDK flow does.
        return quaviniaSdk.incidentFollowups.queryIncidentFollowUp(payload).map {
            incidentFollowUpMapper.toModel(it)
        }
    }

    /**
     * Create or update a follow-up.
     *
     * @param entity The QuaviniaIncidentFollowUp object to save.
     * @param owner The parent identifier, used only when the follow-up has no ID yet.
     * @param contentResolver Not used.
     * @return A Response containing the ID of the saved follow-up.
     */
    override suspend fun update(entity: QuaviniaIncidentFollowUp, owner: String?, contentResolver: ContentResolver?): Response<String> = sdkCallHelper.safeSdk {
        // Only an entity with a null or empty id counts as new and gets owner as its parent. For
        // an existing entity, parent is sent as null, replacing whatever toDto set.
        val parent = if (entity.id.isNullOrEmpty()) owner else null
        val payload = incidentFollowUpMapper.toDto(entity).apply {
            this.parent = parent
        }
        quaviniaSdk.incidentFollowups.setIncidentFollowUp(payload).id
    }

    /**
     * Save a follow-up and fetch the stored result.
     *
     * @param followUp The QuaviniaIncidentFollowUp object to save.
     * @param ownerId The parent identifier, used only when the payload has no ID.
     * @return A Response containing the saved QuaviniaIncidentFollowUp.
     */
    suspend fun createFollowUp(followUp: QuaviniaIncidentFollowUp, ownerId: String): Response<QuaviniaIncidentFollowUp> = sdkCallHelper.safeSdkResponse {
        val payload = incidentFollowUpMapper.toDto(followUp)
        // Only a null id counts as new here. An empty id keeps whatever parent toDto produced,
        // unlike update.
        if (payload.id == null) {
            payload.parent = ownerId
        }
        val response = quaviniaSdk.incidentFollowups.setIncidentFollowUp(payload)
        // Re-reads the stored follow-up so the caller gets the saved state, not the input. The
        // Response from getId is returned as is.
        getId(response.id)
    }

    /**
     * Delete a follow-up by its unique identifier.
     *
     * @param id The unique identifier of the follow-up to delete.
     * @return A Response indicating success or failure.
     */
    override suspend fun delete(id: String): Response<Boolean> = sdkCallHelper.safeSdkResponse {
        val result = quaviniaSdk.incidentFollowups.delete(id)
        // The SDK's success flag becomes the data of the Response.
        Response(data = result.success)
    }
}
