/*
 * Forwards map source reads and writes to a BasedRepository. List and query reads each have a Flow
 * form through observeFunction and a one-shot Once form through getFunction, both using the same
 * name and response class. Saving and deleting suspend on function.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListMapSourcesPayload
import nl.quavinia.sdk.model.ListMapSourcesResponse
import nl.quavinia.sdk.model.QueryMapSourcePayload
import nl.quavinia.sdk.model.QueryMapSourceResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetMapSourcePayload

class MapSourcesRepository(private val basedRepository: BasedRepository) {
    /** REALTIME
     */
    fun listMapSources(
        payload: ListMapSourcesPayload
    ): Flow<ListMapSourcesResponse> {
        // The name list-mapSources has to match listMapSourcesOnce, or the two read paths will
        // reach different functions.
        return basedRepository.observeFunction(
            "list-mapSources",
            payload,
            ListMapSourcesResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listMapSourcesOnce(payload: ListMapSourcesPayload): ListMapSourcesResponse {
        return basedRepository.getFunction(
            "list-mapSources",
            payload,
            ListMapSourcesResponse::class
        )
    }

    /** REALTIME
     */
    fun queryMapSource(
        payload: QueryMapSourcePayload
    ): Flow<QueryMapSourceResponse> {
        return basedRepository.observeFunction(
            "query-mapSource",
            payload,
            QueryMapSourceResponse::class
        )
    }

    /** ONCE
     */
    suspend fun queryMapSourceOnce(payload: QueryMapSourcePayload): QueryMapSourceResponse {
        return basedRepository.getFunction(
            "query-mapSource",
            payload,
            QueryMapSourceResponse::class
        )
    }

    suspend fun setMapSource(payload: SetMapSourcePayload): Id {
        // Yields only an Id for the saved map source.
        return basedRepository.function("set-mapSource", payload, Id::class)
    }

    suspend fun delete(id: String): Result {
        // Uses the shared delete name with an Id payload built from the raw string.
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
