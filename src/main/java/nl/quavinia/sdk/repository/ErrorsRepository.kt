/*
 * Forwards error-record calls to BasedRepository. setError decodes its reply into an Id,
 * listErrors has an observeFunction form and a suspending once form, and delete sends only the
 * wrapped id.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListErrorsPayload
import nl.quavinia.sdk.model.ListErrorsResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetErrorPayload

class ErrorsRepository(private val basedRepository: BasedRepository) {

    suspend fun setError(payload: SetErrorPayload) = basedRepository.function("set-error", payload, Id::class)
    
    fun listErrors(payload: ListErrorsPayload) = basedRepository.observeFunction("list-errors", payload, ListErrorsResponse::class)
    suspend fun listErrorsOnce(payload: ListErrorsPayload) = basedRepository.getFunction("list-errors", payload, ListErrorsResponse::class)
    
    /**
     * Sends the generic "delete" function with the id wrapped in Id, the same request that every
     * repository here builds.
     */
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
