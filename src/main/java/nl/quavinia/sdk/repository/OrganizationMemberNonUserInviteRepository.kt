/*
 * Wraps the server functions for invites to people who are not users. Each suspend method sends
 * its payload to a named function through the shared BasedRepository and returns the reply
 * deserialized into the class it passes. Listing comes in two forms: a Flow from observeFunction
 * and a single reply from getFunction. Both forms use "list-nonUserInvites" with the same payload
 * and response class.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.ActiveNonUserInvitePayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.InviteNonUserPayload
import nl.quavinia.sdk.model.ListNonUserInviteResponse
import nl.quavinia.sdk.model.ListNonUserInvitesPayload
import nl.quavinia.sdk.model.Result

class OrganizationMemberNonUserInviteRepository(
    private val basedRepository: BasedRepository,
) {
    /**
     * Wraps the raw id string in Id before sending it to "delete", and reads the reply as Result
     * rather than Id.
     */
    suspend fun delete(
        id: String,
    ): Result {
        return basedRepository.function(
            name = "delete",
            payload = Id(id),
            deserializer = Result::class
        )
    }

    suspend fun activateNonUserInvite(
        payload: ActiveNonUserInvitePayload,
    ): Id {
        return basedRepository.function(
            name = "activate-nonUserInvite",
            payload = payload,
            deserializer = Id::class
        )
    }

    suspend fun inviteNonUser(
        payload: InviteNonUserPayload,
    ): Id {
        return basedRepository.function(
            name = "invite-nonUser",
            payload = payload,
            deserializer = Id::class
        )
    }

    /**
     * Does not suspend; it returns the Flow that observeFunction gives. Use listNonUserInvitesOnce
     * when only one reply is needed.
     */
    fun listNonUserInvites(payload: ListNonUserInvitesPayload): Flow<ListNonUserInviteResponse> {
        return basedRepository.observeFunction(
            name = "list-nonUserInvites",
            payload = payload,
            deserializer = ListNonUserInviteResponse::class
        )
    }

    suspend fun listNonUserInvitesOnce(payload: ListNonUserInvitesPayload): ListNonUserInviteResponse {
        return basedRepository.getFunction(
            name = "list-nonUserInvites",
            payload = payload,
            deserializer = ListNonUserInviteResponse::class
        )
    }

}
