/*
 * Exposes the executed-checklist functions of the backend through BasedRepository, each method a
 * one-line forward of a function name, payload and reply class. Two calls create records,
 * createFromExecutedChecklist and setExecutedChecklist, and both decode the reply into an Id. List
 * and query come in pairs that differ only in using observeFunction or the suspending getFunction.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.CreateExecutedChecklistFromPayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListExecutedChecklistsPayload
import nl.quavinia.sdk.model.ListExecutedChecklistsResponse
import nl.quavinia.sdk.model.QueryExecutedChecklistPayload
import nl.quavinia.sdk.model.QueryExecutedChecklistResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetExecutedChecklistPayload

class ExecutedChecklistsRepository(private val basedRepository: BasedRepository) {

    /**
     * Sends "createFrom-executedChecklist" with its own payload type, separate from
     * set-executedChecklist, and returns the decoded Id.
     */
    suspend fun createFromExecutedChecklist(payload: CreateExecutedChecklistFromPayload) = basedRepository.function("createFrom-executedChecklist", payload, Id::class)
    
    suspend fun setExecutedChecklist(payload: SetExecutedChecklistPayload) = basedRepository.function("set-executedChecklist", payload, Id::class)
    
    fun listExecutedChecklists(payload: ListExecutedChecklistsPayload) = basedRepository.observeFunction("list-executedChecklists", payload, ListExecutedChecklistsResponse::class)
    suspend fun listExecutedChecklistsOnce(payload: ListExecutedChecklistsPayload) = basedRepository.getFunction("list-executedChecklists", payload, ListExecutedChecklistsResponse::class)
    
    fun queryExecutedChecklist(payload: QueryExecutedChecklistPayload) = basedRepository.observeFunction("query-executedChecklist", payload, QueryExecutedChecklistResponse::class)
    suspend fun queryExecutedChecklistOnce(payload: QueryExecutedChecklistPayload) = basedRepository.getFunction("query-executedChecklist", payload, QueryExecutedChecklistResponse::class)
    
    /**
     * Uses the shared "delete" function with the id wrapped in Id and decodes the reply as Result.
     */
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
