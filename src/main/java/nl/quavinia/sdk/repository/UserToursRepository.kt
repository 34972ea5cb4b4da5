/*
 * Sends user-tour writes through BasedRepository.function, each as a suspend call with a fixed
 * name. delete wraps the id in Id and expects Result, while finish-userTour and reset-userTours
 * pass their payload as is and decode an Id.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FinishUserTourPayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ResetUserToursPayload
import nl.quavinia.sdk.model.Result

@Suppress("MemberVisibilityCanBePrivate")
class UserToursRepository(private val basedRepository: BasedRepository) {

    suspend fun delete(id: String) =
        basedRepository.function("delete", payload = Id(id), Result::class)

    suspend fun finishUserTour(payload: FinishUserTourPayload) =
        basedRepository.function("finish-userTour", payload = payload, Id::class)

    suspend fun resetUserTours(payload: ResetUserToursPayload) =
        basedRepository.function("reset-userTours", payload = payload, Id::class)
}
