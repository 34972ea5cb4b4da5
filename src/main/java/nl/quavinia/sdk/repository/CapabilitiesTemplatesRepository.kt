/*
 * Wraps capabilities template functions on the shared BasedRepository. List and query each come in
 * two forms over the same function name: a Flow from observeFunction and a one-shot suspend result
 * from getFunction. Saving sends set-capabilitiesTemplate and decodes the reply as an Id, and
 * delete sends only the id wrapped in Id.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListCapabilitiesTemplatesPayload
import nl.quavinia.sdk.model.ListCapabilitiesTemplatesResponse
import nl.quavinia.sdk.model.QueryCapabilitiesTemplatePayload
import nl.quavinia.sdk.model.QueryCapabilitiesTemplateResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetCapabilitiesTemplatePayload

class CapabilitiesTemplatesRepository(private val basedRepository: BasedRepository) {

        
    /**
     * The payload holds nothing but the id, and the function name is the same "delete" used by
     * every repository here, so this call passes no record kind.
     */
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    fun listCapabilitiesTemplates(payload: ListCapabilitiesTemplatesPayload): Flow<ListCapabilitiesTemplatesResponse> {
        return basedRepository.observeFunction("list-capabilitiesTemplates", payload, ListCapabilitiesTemplatesResponse::class)
    }

    suspend fun listCapabilitiesTemplatesOnce(payload: ListCapabilitiesTemplatesPayload): ListCapabilitiesTemplatesResponse {
        return basedRepository.getFunction("list-capabilitiesTemplates", payload, ListCapabilitiesTemplatesResponse::class)
    }
    
    fun queryCapabilitiesTemplate(payload: QueryCapabilitiesTemplatePayload): Flow<QueryCapabilitiesTemplateResponse> {
        return basedRepository.observeFunction("query-capabilitiesTemplate", payload, QueryCapabilitiesTemplateResponse::class)
    }

    suspend fun queryCapabilitiesTemplateOnce(payload: QueryCapabilitiesTemplatePayload): QueryCapabilitiesTemplateResponse {
        return basedRepository.getFunction("query-capabilitiesTemplate", payload, QueryCapabilitiesTemplateResponse::class)
    }
    
    suspend fun setCapabilitiesTemplate(payload: SetCapabilitiesTemplatePayload): Id {
        return basedRepository.function("set-capabilitiesTemplate", payload, Id::class)
    }
    
}
