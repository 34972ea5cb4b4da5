/*
 * Forwards user-organization calls to BasedRepository. Listing comes as an observed call plus a
 * suspend Once call that share the name list-userOrganizations, while delete and the invitation
 * response are one-off suspend calls through function. Only the injected BasedRepository is kept.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListUserOrganizationsPayload
import nl.quavinia.sdk.model.ListUserOrganizationsResponse
import nl.quavinia.sdk.model.RespondToUserOrganizationInvitationPayload
import nl.quavinia.sdk.model.Result

@Suppress("MemberVisibilityCanBePrivate")
class UserOrganizationsRepository(private val basedRepository: BasedRepository) {

    suspend fun delete(id: String) =
        basedRepository.function("delete", payload = Id(id), Result::class)

    fun listUserOrganizations(payload: ListUserOrganizationsPayload) = basedRepository.observeFunction(
        "list-userOrganizations",
        payload,
        ListUserOrganizationsResponse::class,
    )

    suspend fun listUserOrganizationsOnce(payload: ListUserOrganizationsPayload) =
        basedRepository.getFunction(
            "list-userOrganizations",
            payload,
            ListUserOrganizationsResponse::class,
        )

    /**
     * The method name drops the To found in the payload type, while the backend name is
     * respond-userOrganizationInvitation and the reply is decoded as an Id.
     */
    suspend fun respondUserOrganizationInvitation(payload: RespondToUserOrganizationInvitationPayload) =
        basedRepository.function("respond-userOrganizationInvitation", payload = payload, Id::class)
}
