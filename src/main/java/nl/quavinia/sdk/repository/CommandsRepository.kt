/*
 * Wraps flight command functions on the shared BasedRepository: a delete by id, set-flightCommand
 * returning an Id, and query-flightCommand as a Flow or as a one-shot suspend result.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.QueryFlightCommandRequest
import nl.quavinia.sdk.model.QueryFlightCommandResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetFlightCommandPayload

class CommandsRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    
    /**
     * The query input type is QueryFlightCommandRequest rather than a Payload type, but
     * observeFunction and getFunction receive it the same way as the other payloads.
     */
    fun queryFlightCommand(payload: QueryFlightCommandRequest): Flow<QueryFlightCommandResponse> {
        return basedRepository.observeFunction("query-flightCommand", payload, QueryFlightCommandResponse::class)
    }

    suspend fun queryFlightCommandOnce(payload: QueryFlightCommandRequest): QueryFlightCommandResponse {
        return basedRepository.getFunction("query-flightCommand", payload, QueryFlightCommandResponse::class)
    }
    
    suspend fun setFlightCommand(payload: SetFlightCommandPayload): Id {
        return basedRepository.function("set-flightCommand", payload, Id::class)
    }
    
}
