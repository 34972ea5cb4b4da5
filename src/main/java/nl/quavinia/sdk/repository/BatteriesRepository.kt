/*
 * Wraps battery functions on the shared BasedRepository. List and query each come as a Flow from
 * observeFunction and as a one-shot suspend call from getFunction on the same name. Saving can
 * first create a file and put that file's id into the payload before set-battery is sent.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListBatteriesPayload
import nl.quavinia.sdk.model.ListBatteriesResponse
import nl.quavinia.sdk.model.QueryBatteryPayload
import nl.quavinia.sdk.model.QueryBatteryResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetBatteryPayload
import nl.quavinia.sdk.model.SetBatteryResponse

class BatteriesRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    fun listBatteries(payload: ListBatteriesPayload): Flow<ListBatteriesResponse> {
        return basedRepository.observeFunction("list-batteries", payload, ListBatteriesResponse::class)
    }

    suspend fun listBatteriesOnce(payload: ListBatteriesPayload): ListBatteriesResponse {
        return basedRepository.getFunction("list-batteries", payload, ListBatteriesResponse::class)
    }
    
    fun queryBattery(payload: QueryBatteryPayload): Flow<QueryBatteryResponse> {
        return basedRepository.observeFunction("query-battery", payload, QueryBatteryResponse::class)
    }

    suspend fun queryBatteryOnce(payload: QueryBatteryPayload): QueryBatteryResponse {
        return basedRepository.getFunction("query-battery", payload, QueryBatteryResponse::class)
    }
    
    /**
     * When avatar is given, createFile runs first and its reply is parsed with the repository's
     * Gson as a FileEntity. Only its id is copied into payload.avatar, which changes the caller's
     * payload object. With avatar null, payload.avatar keeps whatever the caller set. The file is
     * created before set-battery is called, so the payload that is sent already holds the id.
     */
    suspend fun setBattery(payload: SetBatteryPayload, avatar: FileUploadOptions? = null): SetBatteryResponse {
        if (avatar != null)  {
            payload.avatar = basedRepository.gson.fromJson(basedRepository.createFile(avatar), FileEntity::class.java).id
        } 
        
        return basedRepository.function("set-battery", payload, SetBatteryResponse::class)
    }
    
}
