/*
 * Exposes the livestream calls of a BasedRepository as typed Kotlin methods, each passing a fixed
 * function name, its payload and the class to decode the reply into. Reads come in pairs. One
 * method returns a Flow built by observeFunction. Its twin, whose name ends in Once, suspends on
 * getFunction with the same name and response class, so the pair differ only in how results
 * arrive. Requests, writes, recording control and deletion go through function and suspend until
 * their single reply is decoded.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListLivestreamsPayload
import nl.quavinia.sdk.model.ListLivestreamsResponse
import nl.quavinia.sdk.model.QueryLivestreamPayload
import nl.quavinia.sdk.model.QueryLivestreamResponse
import nl.quavinia.sdk.model.RequestLivestreamPayload
import nl.quavinia.sdk.model.RequestLivestreamResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetLivestreamPayload
import nl.quavinia.sdk.model.StartRecordingPayload
import nl.quavinia.sdk.model.StartRecordingResponse
import nl.quavinia.sdk.model.StopRecordingPayload
import nl.quavinia.sdk.model.StopRecordingResponse
import nl.quavinia.sdk.model.WatchLivestreamPayload
import nl.quavinia.sdk.model.WatchLivestreamResponse

/**
 * basedRepository is the only field and every method just delegates to it, so no set-up call or
 * call order is needed before using any method.
 */
class LivestreamsRepository(private val basedRepository: BasedRepository) {
    /** REALTIME
     */
    fun listLivestreams(
        payload: ListLivestreamsPayload
    ): Flow<ListLivestreamsResponse> {
        // Shares the name list-livestreams and ListLivestreamsResponse with listLivestreamsOnce;
        // change both together or the live and one-shot reads will disagree.
        return basedRepository.observeFunction(
            "list-livestreams",
            payload,
            ListLivestreamsResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listLivestreamsOnce(payload: ListLivestreamsPayload): ListLivestreamsResponse {
        return basedRepository.getFunction(
            "list-livestreams",
            payload,
            ListLivestreamsResponse::class
        )
    }

    /** REALTIME
     */
    fun queryLivestream(
        payload: QueryLivestreamPayload
    ): Flow<QueryLivestreamResponse> {
        return basedRepository.observeFunction(
            "query-livestream",
            payload,
            QueryLivestreamResponse::class
        )
    }

    /** ONCE
     */
    suspend fun queryLivestreamOnce(payload: QueryLivestreamPayload): QueryLivestreamResponse {
        return basedRepository.getFunction(
            "query-livestream",
            payload,
            QueryLivestreamResponse::class
        )
    }

    /**
     * Unlike the query methods, this goes through function, so it yields one decoded
     * RequestLivestreamResponse rather than a stream.
     */
    suspend fun requestLivestream(payload: RequestLivestreamPayload): RequestLivestreamResponse {
        return basedRepository.function("request-livestream", payload, RequestLivestreamResponse::class)
    }

    suspend fun setLivestream(payload: SetLivestreamPayload): Id {
        // Only the Id decoded from the reply comes back, not the stored livestream; use
        // queryLivestream or queryLivestreamOnce to read it.
        return basedRepository.function("set-livestream", payload, Id::class)
    }

    suspend fun startRecording(payload: StartRecordingPayload): StartRecordingResponse {
        return basedRepository.function("start-recording", payload, StartRecordingResponse::class)
    }

    suspend fun stopRecording(payload: StopRecordingPayload): StopRecordingResponse {
        return basedRepository.function("stop-recording", payload, StopRecordingResponse::class)
    }

    suspend fun delete(id: String): Result {
        // The name sent is plain delete with no entity prefix, the same name every other
        // repository shown here sends, and the id string is wrapped in an Id payload.
        return basedRepository.function("delete", Id(id = id), Result::class)
    }

    suspend fun watchLivestream(payload: WatchLivestreamPayload): WatchLivestreamResponse {
        return basedRepository.function("watch-livestream", payload, WatchLivestreamResponse::class)
    }
}
