/*
 * Sends organization-member changes to named server functions through the shared BasedRepository:
 * delete by id, invite, and set a member. Every method is a suspend call that hands its payload to
 * function and returns the reply deserialized as Result or Id.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.InviteOrganizationMemberPayload
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetOrganizationMemberPayload

class OrganizationMembersRepository(
    private val basedRepository: BasedRepository,
) {
    /**
     * Wraps the raw id string in Id, and reads the reply as Result.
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

    suspend fun inviteOrganizationMember(
        payload: InviteOrganizationMemberPayload,
    ): Id {
        return basedRepository.function(
            name = "invite-organizationMember",
            payload = payload,
            deserializer = Id::class
        )
    }

    suspend fun setMember(
        payload: SetOrganizationMemberPayload,
    ): Id {
        return basedRepository.function(
            name = "set-member",
            payload = payload,
            deserializer = Id::class
        )
    }

}
