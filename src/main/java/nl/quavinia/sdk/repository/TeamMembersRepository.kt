/*
 * Wraps the team-member server functions on the shared BasedRepository. delete wraps a raw id
 * string in Id and returns Result. setTeamMember sends its payload to "set-teamMember" and returns
 * the reply as Id.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTeamMemberPayload

class TeamMembersRepository(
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

    suspend fun setTeamMember(
        payload: SetTeamMemberPayload,
    ): Id {
        return basedRepository.function(
            name = "set-teamMember",
            payload = payload,
            deserializer = Id::class
        )
    }

}
