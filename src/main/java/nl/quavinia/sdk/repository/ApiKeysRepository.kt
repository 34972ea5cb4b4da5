/*
 * Wraps API key functions on the shared BasedRepository: a delete, a save whose reply is decoded
 * as an Id, and a listing offered both as a Flow and as a single suspend fetch.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListApiKeysPayload
import nl.quavinia.sdk.model.ListApiKeysResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetApiKeyPayload

class ApiKeysRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    /**
     * Uses observeFunction and returns a Flow. listApiKeysOnce calls the same function name
     * through getFunction for one result, so renaming one means renaming both.
     */
    fun listApiKeys(payload: ListApiKeysPayload): Flow<ListApiKeysResponse> {
        return basedRepository.observeFunction("list-apiKeys", payload, ListApiKeysResponse::class)
    }

    suspend fun listApiKeysOnce(payload: ListApiKeysPayload): ListApiKeysResponse {
        return basedRepository.getFunction("list-apiKeys", payload, ListApiKeysResponse::class)
    }
    
    suspend fun setApiKey(payload: SetApiKeyPayload): Id {
        return basedRepository.function("set-apiKey", payload, Id::class)
    }
    
}
