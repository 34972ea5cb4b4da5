/*
 * Offers one-shot suspend calls for map styles through function; it has no Flow-based reads.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.GetMapStylePayload
import nl.quavinia.sdk.model.GetMapStyleResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListMapStyleResponse
import nl.quavinia.sdk.model.Result

class MapStylesRepository(private val basedRepository: BasedRepository) {
    suspend fun getMapStyle(payload: GetMapStylePayload): GetMapStyleResponse {
        return basedRepository.function("get-mapStyle", payload, GetMapStyleResponse::class)
    }

    suspend fun listMapStyles(payload: Unit): ListMapStyleResponse {
        // The payload is Unit, so this call sends no caller data beyond the name list-mapStyles.
        return basedRepository.function("list-mapStyles", payload, ListMapStyleResponse::class)
    }

    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
