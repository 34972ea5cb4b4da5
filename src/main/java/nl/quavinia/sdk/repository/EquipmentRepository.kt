/*
 * Maps equipment operations onto backend functions of the shared BasedRepository, with each call
 * passing a function name, a payload and the class to decode the reply into. Only setEquipment
 * adds logic of its own, uploading an optional avatar before saving. List and query each have an
 * observeFunction form and a suspending getFunction form.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListEquipmentPayload
import nl.quavinia.sdk.model.ListEquipmentResponse
import nl.quavinia.sdk.model.QueryEquipmentPayload
import nl.quavinia.sdk.model.QueryEquipmentResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetEquipmentPayload
import nl.quavinia.sdk.model.SetEquipmentResponse

class EquipmentRepository(private val basedRepository: BasedRepository) {

    suspend fun setEquipment(payload: SetEquipmentPayload, avatar: FileUploadOptions? = null): SetEquipmentResponse {
        // Upload the avatar first and store the id of the created file on the payload
        if (avatar != null) {
            val gson = basedRepository.gson
            // The parsed FileEntity id overwrites payload.avatar on the caller's own object. With
            // no avatar, the field keeps whatever value it already had. If createFile or parsing
            // throws, set-equipment is never sent.
            payload.avatar = gson.fromJson(basedRepository.createFile(avatar), FileEntity::class.java).id
        }
        return basedRepository.function("set-equipment", payload, SetEquipmentResponse::class)
    }

    fun queryEquipment(payload: QueryEquipmentPayload) = basedRepository.observeFunction("query-equipment", payload, QueryEquipmentResponse::class)
    suspend fun queryEquipmentOnce(payload: QueryEquipmentPayload) = basedRepository.getFunction("query-equipment", payload, QueryEquipmentResponse::class)
    
    fun listEquipment(payload: ListEquipmentPayload) = basedRepository.observeFunction("list-equipment", payload, ListEquipmentResponse::class)
    suspend fun listEquipmentOnce(payload: ListEquipmentPayload) = basedRepository.getFunction("list-equipment", payload, ListEquipmentResponse::class)
    
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
