/*
 * Wraps the push-token server functions on the shared BasedRepository: delete by id, list, and
 * set. Each method forwards its payload under a fixed function name and returns the reply
 * deserialized into the given class. Listing comes as a Flow via observeFunction or as a single
 * reply via getFunction.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListPushTokenPayload
import nl.quavinia.sdk.model.ListPushTokenResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetPushTokenPayload

class PushTokensRepository(
    private val basedRepository: BasedRepository,
) {
    suspend fun delete(
        id: String,
    ): Result {
        return basedRepository.function(
            name = "delete",
            payload = Id(id),
            deserializer = Result::class
        )
    }

    /**
     * Both list methods use the same function name and response class, so the stream and the
     * one-shot call read the same data. Keep them in step when changing either.
     */
    fun listPushTokens(payload: ListPushTokenPayload): Flow<ListPushTokenResponse> {
        return basedRepository.observeFunction(
            name = "list-pushTokens",
            payload = payload,
            deserializer = ListPushTokenResponse::class
        )
    }

    suspend fun listPushTokensOnce(payload: ListPushTokenPayload): ListPushTokenResponse {
        return basedRepository.getFunction(
            name = "list-pushTokens",
            payload = payload,
            deserializer = ListPushTokenResponse::class
        )
    }

    suspend fun setPushTokens(
        payload: SetPushTokenPayload,
    ): Id {
        return basedRepository.function(
            name = "set-pushTokens",
            payload = payload,
            deserializer = Id::class
        )
    }

}
