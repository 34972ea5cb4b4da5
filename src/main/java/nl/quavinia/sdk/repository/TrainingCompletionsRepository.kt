/*
 * Gives access to training completions through the shared BasedRepository, in the same shape as
 * the completion-requests repository. It offers a generic delete, paired list and query reads (a
 * Flow through observeFunction and a single reply through getFunction) and a write returning an
 * Id.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListTrainingCompletionPayload
import nl.quavinia.sdk.model.ListTrainingCompletionResponse
import nl.quavinia.sdk.model.QueryTrainingCompletionPayload
import nl.quavinia.sdk.model.QueryTrainingCompletionResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTrainingCompletionPayload

/**
 * Repository for TrainingCompletions-related operations.
 */
class TrainingCompletionsRepository(private val basedRepository: BasedRepository) {

    /**
     * Same bare "delete" call with an Id payload as every other repository here.
     */
    suspend fun delete(id: String): Result {
        return basedRepository.function(
            "delete",
            Id(id = id),
            Result::class
        )
    }

    /**
     * Pairs with listTrainingCompletionsOnce under the name "list-trainingCompletions"; the
     * payload and response class names are singular.
     */
    fun listTrainingCompletions(payload: ListTrainingCompletionPayload): Flow<ListTrainingCompletionResponse> {
        return basedRepository.observeFunction(
            "list-trainingCompletions",
            payload,
            ListTrainingCompletionResponse::class
        )
    }

    suspend fun listTrainingCompletionsOnce(payload: ListTrainingCompletionPayload): ListTrainingCompletionResponse {
        return basedRepository.getFunction(
            "list-trainingCompletions",
            payload,
            ListTrainingCompletionResponse::class
        )
    }

    /**
     * The query function name here is plural, "query-trainingCompletions", unlike the singular
     * query name in the completion-requests repository.
     */
    fun queryTrainingCompletions(payload: QueryTrainingCompletionPayload): Flow<QueryTrainingCompletionResponse> {
        return basedRepository.observeFunction(
            "query-trainingCompletions",
            payload,
            QueryTrainingCompletionResponse::class
        )
    }

    suspend fun queryTrainingCompletionsOnce(payload: QueryTrainingCompletionPayload): QueryTrainingCompletionResponse {
        return basedRepository.getFunction(
            "query-trainingCompletions",
            payload,
            QueryTrainingCompletionResponse::class
        )
    }

    /**
     * The set name is singular, "set-trainingCompletion", and the reply is decoded as an Id.
     */
    suspend fun setTrainingCompletion(payload: SetTrainingCompletionPayload): Id {
        return basedRepository.function(
            "set-trainingCompletion",
            payload,
            Id::class
        )
    }
}
