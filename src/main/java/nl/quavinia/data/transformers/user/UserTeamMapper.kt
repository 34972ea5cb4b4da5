package nl.quavinia.data.transformers.user

import nl.quavinia.data.extensions.mapToQuavinia
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.SetTeamPayload
import nl.quavinia.sdk.model.UserTeam

/**
 * Maps a team as listed in the user's state. Its members are not listed there, only the user's
 * own membership, which becomes userMember (null when absent).
 */
class UserTeamMapper : Transformer<UserTeam, QuaviniaTeam, SetTeamPayload> {

    override fun toModel(entity: UserTeam): QuaviniaTeam {
        return QuaviniaTeam(
            id = entity.id,
            // A missing name falls back to the same label the team transformer uses.
            name = entity.name ?: "Quavinia team",
            avatarPath = entity.avatar?.src,
            userMember = entity.member?.let { member ->
                QuaviniaTeamMember(
                    id = member.id,
                    roles = member.roles?.map { role -> role.mapToQuavinia() } ?: listOf()
                )
            }
        )
    }

    override fun toDto(model: QuaviniaTeam): SetTeamPayload =
        SetTeamPayload().apply {
            name = model.name
            avatar = model.avatarPath
        }
}
