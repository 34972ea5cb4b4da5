/*
 * Wraps two functions on the shared BasedRepository: a delete by id and an icon listing that
 * returns a single decoded response.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListQuaviniaIconsResponse
import nl.quavinia.sdk.model.Result

class QuaviniaIconsRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    /**
     * The payload is Unit, so list-quaviniaIcons is called with no caller input.
     */
    suspend fun listQuaviniaIcons(payload: Unit): ListQuaviniaIconsResponse {
        // Uses function rather than observeFunction or getFunction, so the listing has no Flow
        // form.
        return basedRepository.function("list-quaviniaIcons", payload, ListQuaviniaIconsResponse::class)
    }
    
}
