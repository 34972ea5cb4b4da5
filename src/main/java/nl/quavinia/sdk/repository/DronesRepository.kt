/*
 * Wraps the drone server functions on a shared BasedRepository, offering list and query both as a
 * Flow and as a one-shot suspended call under the same function name. Saving a drone can upload an
 * avatar first and put its file id into the payload. The save then answers with SetDroneResponse
 * rather than a bare Id.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.ListDronesPayload
import nl.quavinia.sdk.model.ListDronesResponse
import nl.quavinia.sdk.model.QueryDronePayload
import nl.quavinia.sdk.model.QueryDroneResponse
import nl.quavinia.sdk.model.SetDronePayload
import nl.quavinia.sdk.model.SetDroneResponse

class DronesRepository(private val basedRepository: BasedRepository) {

    /**
     * Sends only the id, wrapped in Id, under the generic "delete" name.
     */
    suspend fun delete(id: String): nl.quavinia.sdk.model.Result = basedRepository.function(
        "delete",
        nl.quavinia.sdk.model.Id(id),
        nl.quavinia.sdk.model.Result::class
    )

    fun listDrones(payload: ListDronesPayload): Flow<ListDronesResponse> =
        basedRepository.observeFunction("list-drones", payload, ListDronesResponse::class)

    suspend fun listDronesOnce(payload: ListDronesPayload): ListDronesResponse =
        basedRepository.getFunction("list-drones", payload, ListDronesResponse::class)


    fun queryDrone(payload: QueryDronePayload): Flow<QueryDroneResponse> =
        basedRepository.observeFunction("query-drone", payload, QueryDroneResponse::class)

    suspend fun queryDroneOnce(payload: QueryDronePayload): QueryDroneResponse =
        basedRepository.getFunction("query-drone", payload, QueryDroneResponse::class)

    // Uploads the optional avatar first and stores the created file's id in the payload
    suspend fun setDrone(
        payload: SetDronePayload,
        avatar: FileUploadOptions? = null
    ): SetDroneResponse {
        // With no avatar, whatever avatar value the caller set in the payload is sent as is.
        if (avatar !== null) {
            // This mutates the caller's payload: the JSON from createFile is parsed into a
            // FileEntity, and only its id is stored.
            payload.avatar = basedRepository.gson.fromJson(
                basedRepository.createFile(avatar),
                FileEntity::class.java
            ).id
        }
        // This is reached only after the avatar upload has finished, so a failed upload also skips
        // set-drone.
        return basedRepository.function("set-drone", payload, SetDroneResponse::class)
    }
}
