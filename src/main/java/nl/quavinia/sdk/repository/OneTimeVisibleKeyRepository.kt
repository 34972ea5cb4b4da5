/*
 * Forwards one-time visible key calls to a BasedRepository through one-shot suspend functions
 * only.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.AuthorizeOTVKPayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetOTVKPayload

class OneTimeVisibleKeyRepository(private val basedRepository: BasedRepository) {
    suspend fun authorizeOtvk(payload: AuthorizeOTVKPayload): Result {
        // The outcome comes back as a decoded Result, not as an Id like setOtvk.
        return basedRepository.function("authorize-otvk", payload, Result::class)
    }

    suspend fun setOtvk(payload: SetOTVKPayload): Id {
        return basedRepository.function("set-otvk", payload, Id::class)
    }

    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
