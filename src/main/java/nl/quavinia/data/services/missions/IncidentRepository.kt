/*
 * Reads and writes incidents through the SDK's incident API, with IncidentMapper converting
 * between SDK payloads and QuaviniaIncident. One-shot calls run inside SdkCallHelper and come back
 * as a Response, while the observe methods return SDK flows mapped to models without that
 * wrapping. Queries by id carry the current user's id from UserService. createIncident writes the
 * incident and then re-reads it through getId.
 */
package nl.quavinia.data.services.missions

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.transformers.missions.IncidentMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListIncidentsPayload
import nl.quavinia.sdk.model.QueryIncidentPayload

class IncidentRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
    private val incidentMapper: IncidentMapper,
    private val userService: UserService
) : EntityService<QuaviniaIncident> {

    /**
     * After mapping, the requested id is written onto the response data, so the returned incident
     * carries the id that was asked for even if the mapped payload set another.
     */
    override suspend fun getId(id: String) =
        sdkCallHelper.safeSdkResponse {
            incidentMapper.toResponseModel(
                quaviniaSdk.incidents.queryIncidentOnce(
                    QueryIncidentPayload(
                        id = id,
                        requestUserId = userService.getCurrentUser().id,
                        attachments = true,
                        followups = true
                    )
                )
            ).also { it.data?.id = id }
        }

    override suspend fun delete(id: String) =
        sdkCallHelper.safeSdkResponse { Response(quaviniaSdk.incidents.delete(id).success) }

    override suspend fun getAll(
        parentId: String,
        offset: Int?,
        limit: Int?
    ): Response<List<QuaviniaIncident>> =
        sdkCallHelper.safeSdkResponse {
            // The SDK list call takes a limit but no offset, so this fetches limit plus offset
            // items and drops the first offset of them. With offset 20 and limit 10 it requests 30
            // and returns at most 10. With no limit the fetch is uncapped, and the first offset
            // items are still dropped.
            incidentMapper.toResponseModels(
                quaviniaSdk.incidents.listIncidentsOnce(
                    ListIncidentsPayload(id = parentId, limit = limit?.let { it + (offset ?: 0) })
                ).incidents.drop(offset ?: 0)
            )
        }


    override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaIncident>> =
        quaviniaSdk.incidents
            .listIncidents(ListIncidentsPayload(id = parentId, limit = limit))
            .map { incidentMapper.toModels(it.incidents) }


    /**
     * The current user's id is read once, when the flow is built, and not again on each emission.
     */
    override fun observeById(id: String): Flow<QuaviniaIncident> =
        quaviniaSdk.incidents
            .queryIncident(QueryIncidentPayload(id = id, requestUserId = userService.getCurrentUser().id))
            .map { incidentMapper.toModel(it) }

    override suspend fun update(
        entity: QuaviniaIncident,
        owner: String?,
        contentResolver: ContentResolver?
    ): Response<String> = sdkCallHelper.safeSdk {
        quaviniaSdk.incidents.setIncident(
            incidentMapper.toDto(entity).also {
                // Only new incidents (without an id) get attached to the owner
                it.parent = if (entity.id.isNullOrEmpty()) owner else null
            }
        ).id
    }

    suspend fun createIncident(incident: QuaviniaIncident, ownerId: String) =
        sdkCallHelper.safeSdkResponse {
            incidentMapper.toDto(incident).also {
                // update attaches the owner when the entity id is null or empty, but this attaches
                // it only when the mapped DTO id is null.
                if (it.id == null) {
                    it.parent = ownerId
                }
            }
                .let {
                    quaviniaSdk.incidents.setIncident(it)
                }
                .let {
                    // The result is re-read through getId with the id that setIncident returns, so
                    // callers get the full incident with attachments and follow-ups rather than the
                    // write result.
                    getId(it.id)
                }
        }
}
