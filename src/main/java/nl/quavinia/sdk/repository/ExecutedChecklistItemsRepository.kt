/*
 * Forwards executed-checklist-item calls to BasedRepository by function name, passing the
 * mixed-case names exactly as written. Saving decodes the reply into an Id. The query exists both
 * as a non-suspending observeFunction call and as a suspending getFunction call.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.QueryExecutedChecklistItemPayload
import nl.quavinia.sdk.model.QueryExecutedChecklistItemResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetExecutedChecklistItemPayload

class ExecutedChecklistItemsRepository(private val basedRepository: BasedRepository) {

    suspend fun setExecutedChecklistItem(payload: SetExecutedChecklistItemPayload) = basedRepository.function("set-executedChecklistItem", payload, Id::class)
    
    fun queryExecutedChecklistItem(payload: QueryExecutedChecklistItemPayload) = basedRepository.observeFunction("query-executedChecklistItem", payload, QueryExecutedChecklistItemResponse::class)
    /**
     * Uses the same name, payload and response class as the line above; only the BasedRepository
     * method differs.
     */
    suspend fun queryExecutedChecklistItemOnce(payload: QueryExecutedChecklistItemPayload) = basedRepository.getFunction("query-executedChecklistItem", payload, QueryExecutedChecklistItemResponse::class)
    
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
