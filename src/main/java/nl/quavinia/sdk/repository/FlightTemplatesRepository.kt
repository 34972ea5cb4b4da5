/*
 * Forwards flight-template calls to BasedRepository, decoding each reply into the class passed
 * alongside the function name. setFlightTemplate returns an Id. List and query each have a
 * non-suspending observeFunction form and a suspending getFunction form, both built from the same
 * arguments.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListFlightTemplatesPayload
import nl.quavinia.sdk.model.ListFlightTemplatesResponse
import nl.quavinia.sdk.model.QueryFlightTemplatePayload
import nl.quavinia.sdk.model.QueryFlightTemplateResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetFlightTemplatePayload

class FlightTemplatesRepository(private val basedRepository: BasedRepository) {

    /**
     * The reply is decoded into Id rather than into a template class.
     */
    suspend fun setFlightTemplate(payload: SetFlightTemplatePayload) = basedRepository.function("set-flightTemplate", payload, Id::class)
    
    fun listFlightTemplate(payload: ListFlightTemplatesPayload) = basedRepository.observeFunction("list-flightTemplate", payload, ListFlightTemplatesResponse::class)
    suspend fun listFlightTemplateOnce(payload: ListFlightTemplatesPayload) = basedRepository.getFunction("list-flightTemplate", payload, ListFlightTemplatesResponse::class)
    
    fun queryFlightTemplate(payload: QueryFlightTemplatePayload) = basedRepository.observeFunction("query-flightTemplate", payload, QueryFlightTemplateResponse::class)
    suspend fun queryFlightTemplateOnce(payload: QueryFlightTemplatePayload) = basedRepository.getFunction("query-flightTemplate", payload, QueryFlightTemplateResponse::class)
    
    /**
     * Like the other repositories, delete takes a bare String and wraps it in Id before sending.
     */
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
