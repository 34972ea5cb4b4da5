/*
 * Wraps checklist functions on the shared BasedRepository and gives each read two entry points: a
 * Flow from observeFunction and a suspend call from getFunction for one result. Saving sends
 * set-checklist and returns the Id decoded from the reply.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListChecklistsPayload
import nl.quavinia.sdk.model.ListChecklistsResponse
import nl.quavinia.sdk.model.QueryChecklistPayload
import nl.quavinia.sdk.model.QueryChecklistResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetChecklistPayload

class ChecklistsRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    /**
     * list-checklists takes a ListChecklistsPayload, while query-checklist below takes a
     * QueryChecklistPayload. Each pair keeps its Flow and Once forms on one function name.
     */
    fun listChecklists(payload: ListChecklistsPayload): Flow<ListChecklistsResponse> {
        return basedRepository.observeFunction("list-checklists", payload, ListChecklistsResponse::class)
    }

    suspend fun listChecklistsOnce(payload: ListChecklistsPayload): ListChecklistsResponse {
        return basedRepository.getFunction("list-checklists", payload, ListChecklistsResponse::class)
    }
    
    fun queryChecklist(payload: QueryChecklistPayload): Flow<QueryChecklistResponse> {
        return basedRepository.observeFunction("query-checklist", payload, QueryChecklistResponse::class)
    }

    suspend fun queryChecklistOnce(payload: QueryChecklistPayload): QueryChecklistResponse {
        return basedRepository.getFunction("query-checklist", payload, QueryChecklistResponse::class)
    }
    
    /**
     * The reply is decoded as an Id, not as a checklist.
     */
    suspend fun setChecklist(payload: SetChecklistPayload): Id {
        return basedRepository.function("set-checklist", payload, Id::class)
    }
    
}
