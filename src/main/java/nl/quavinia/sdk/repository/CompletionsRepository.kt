/*
 * Wraps the server functions for maintenance completions. Each method hands a function name, a
 * payload and the expected response class to the shared BasedRepository. Listing comes in two
 * forms under one function name: observeFunction gives a Flow of responses, and getFunction is
 * suspended on for a single response.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.ListMaintenanceCompletionsPayload
import nl.quavinia.sdk.model.ListMaintenanceCompletionsResponse
import nl.quavinia.sdk.model.SetMaintenanceCompletionPayload

class CompletionsRepository(private val basedRepository: BasedRepository) {

    /**
     * Only the id is sent, wrapped in Id, under the generic "delete" name; nothing in the request
     * names a maintenance completion.
     */
    suspend fun delete(id: String): nl.quavinia.sdk.model.Result = basedRepository.function(
        "delete",
        nl.quavinia.sdk.model.Id(id),
        nl.quavinia.sdk.model.Result::class
    )

    fun listMaintenanceCompletions(payload: ListMaintenanceCompletionsPayload): Flow<ListMaintenanceCompletionsResponse> =
        basedRepository.observeFunction(
            "list-maintenanceCompletions",
            payload,
            ListMaintenanceCompletionsResponse::class
        )

    /**
     * Uses the same function name and payload as listMaintenanceCompletions but returns one
     * response instead of a Flow.
     */
    suspend fun listMaintenanceCompletionsOnce(payload: ListMaintenanceCompletionsPayload): ListMaintenanceCompletionsResponse =
        basedRepository.getFunction(
            "list-maintenanceCompletions",
            payload,
            ListMaintenanceCompletionsResponse::class
        )


    /**
     * The answer is parsed as an Id, the identifier the server function returns for the saved
     * completion.
     */
    suspend fun setMaintenanceCompletion(payload: SetMaintenanceCompletionPayload): nl.quavinia.sdk.model.Id =
        basedRepository.function(
            "set-maintenanceCompletion",
            payload,
            nl.quavinia.sdk.model.Id::class
        )

}
