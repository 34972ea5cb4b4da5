/*
 * Gives access to training completion requests through the shared BasedRepository: a generic
 * delete, list and query reads, and a write. Each read exists twice under one function name: a
 * Flow from observeFunction and a single reply from getFunction. The write goes through function
 * and returns the Id decoded from the reply.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListTrainingCompletionRequestResponse
import nl.quavinia.sdk.model.ListTrainingCompletionRequestsPayload
import nl.quavinia.sdk.model.QueryTrainingCompletionRequestPayload
import nl.quavinia.sdk.model.QueryTrainingCompletionRequestResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTrainingCompletionRequestPayload

/**
 * Repository for TrainingCompletionRequests-related operations.
 */
class TrainingCompletionRequestsRepository(private val basedRepository: BasedRepository) {

    /**
     * Identical to delete in the other repositories: the bare "delete" name with the id wrapped in
     * an Id.
     */
    suspend fun delete(id: String): Result {
        return basedRepository.function(
            "delete",
            Id(id = id),
            Result::class
        )
    }

    /**
     * The function name is plural ("trainingCompletionRequests") and so is the payload type, while
     * the response class name is singular.
     */
    fun listTrainingCompletionRequests(payload: ListTrainingCompletionRequestsPayload): Flow<ListTrainingCompletionRequestResponse> {
        return basedRepository.observeFunction(
            "list-trainingCompletionRequests",
            payload,
            ListTrainingCompletionRequestResponse::class
        )
    }

    suspend fun listTrainingCompletionRequestsOnce(payload: ListTrainingCompletionRequestsPayload): ListTrainingCompletionRequestResponse {
        return basedRepository.getFunction(
            "list-trainingCompletionRequests",
            payload,
            ListTrainingCompletionRequestResponse::class
        )
    }

    /**
     * Query uses the singular name "query-trainingCompletionRequest", and
     * queryTrainingCompletionRequestOnce below repeats it.
     */
    fun queryTrainingCompletionRequest(payload: QueryTrainingCompletionRequestPayload): Flow<QueryTrainingCompletionRequestResponse> {
        return basedRepository.observeFunction(
            "query-trainingCompletionRequest",
            payload,
            QueryTrainingCompletionRequestResponse::class
        )
    }

    suspend fun queryTrainingCompletionRequestOnce(payload: QueryTrainingCompletionRequestPayload): QueryTrainingCompletionRequestResponse {
        return basedRepository.getFunction(
            "query-trainingCompletionRequest",
            payload,
            QueryTrainingCompletionRequestResponse::class
        )
    }

    /**
     * Returns an Id decoded from the reply, not a Result.
     */
    suspend fun setTrainingCompletionRequest(payload: SetTrainingCompletionRequestPayload): Id {
        return basedRepository.function(
            "set-trainingCompletionRequest",
            payload,
            Id::class
        )
    }
}
