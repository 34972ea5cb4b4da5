/*
 * Wraps checklist item functions on the shared BasedRepository: a delete by id, a save that
 * returns an Id, and a query given both as a Flow and as one suspend result. Unlike
 * ChecklistsRepository, it offers no list call.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.QueryChecklistItemPayload
import nl.quavinia.sdk.model.QueryChecklistItemResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetChecklistItemPayload

class ChecklistItemsRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    
    /**
     * Both query methods send the same function name with the same payload type; the only
     * difference is which BasedRepository method they call.
     */
    fun queryChecklistItem(payload: QueryChecklistItemPayload): Flow<QueryChecklistItemResponse> {
        return basedRepository.observeFunction("query-checklistItem", payload, QueryChecklistItemResponse::class)
    }

    suspend fun queryChecklistItemOnce(payload: QueryChecklistItemPayload): QueryChecklistItemResponse {
        return basedRepository.getFunction("query-checklistItem", payload, QueryChecklistItemResponse::class)
    }
    
    suspend fun setChecklistItem(payload: SetChecklistItemPayload): Id {
        return basedRepository.function("set-checklistItem", payload, Id::class)
    }
    
}
