/*
 * Converts a team query response into a QuaviniaTeam and a team model back into a SetTeamPayload.
 * toModel walks the response's member list once, building a profile and role list for each member.
 * It replaces a missing member list with an empty list, a missing team name with a fixed name and
 * a missing member name with an empty string.
 */
package nl.quavinia.data.transformers.team

import nl.quavinia.data.extensions.mapToQuavinia
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryTeamResponse
import nl.quavinia.sdk.model.SetTeamPayload

/**
 * Maps team query responses to QuaviniaTeam. Only the name and avatar go back in SetTeamPayload.
 */
class TeamTransformer : Transformer<QueryTeamResponse, QuaviniaTeam, SetTeamPayload> {
    override fun toResponseModel(response: Response<QueryTeamResponse>): Response<QuaviniaTeam> {
        return super.toResponseModel(response)
    }

    override fun toModel(entity: QueryTeamResponse): QuaviniaTeam {
        return QuaviniaTeam().apply {
            avatarPath = entity.avatar?.src
            // A null member list gives a count of 0 and an empty members list, so the two stay in
            // step.
            membersCount = entity.members?.size ?: 0
            members = entity.members?.map {
                QuaviniaTeamMember().apply {
                    id = it.id
                    profile = QuaviniaProfile().apply {
                        // The user id goes both into the profile and into userId on the member, so
                        // a member without a user gets null in both.
                        id = it.user?.id
                        lastName = it.user?.lastName ?: ""
                        firstName = it.user?.firstName ?: ""
                        avatarPath = it.user?.avatar?.src
                    }
                    userId = it.user?.id
                    roles = it.roles?.map { role -> role.mapToQuavinia() } ?: listOf()
                }
            } ?: listOf()
            name = entity.name ?: "Quavinia team"
            id = entity.id
        }
    }

    override fun toDto(model: QuaviniaTeam): SetTeamPayload =
        SetTeamPayload().apply {
            name = model.name
            avatar = model.avatarPath
        }

    @Deprecated(message = "not needed in based atm")
    override fun toDto(list: List<QuaviniaTeam>): List<SetTeamPayload> {
        return super.toDto(list)
    }
}
