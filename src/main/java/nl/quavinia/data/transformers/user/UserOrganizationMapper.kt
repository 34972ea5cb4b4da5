/*
 * Converts the user's organization entry into a QuaviniaUserOrganization, with its teams and the
 * user's own membership. The injected UserTeamMapper maps the teams, and they then get the
 * organization's settings, so settings must be built first. Writing back produces an empty
 * SetOrganizationPayload.
 */
package nl.quavinia.data.transformers.user

import nl.quavinia.data.extensions.mapToQuavinia
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.organization.QuaviniaOrganizationSettings
import nl.quavinia.data.models.user.QuaviniaUserOrganization
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.SetOrganizationPayload
import nl.quavinia.sdk.model.UserOrganization

class UserOrganizationMapper(private val userTeamMapper: UserTeamMapper) :
    Transformer<UserOrganization, QuaviniaUserOrganization, SetOrganizationPayload> {

    override fun toResponseModel(response: Response<UserOrganization>): Response<QuaviniaUserOrganization> =
        super.toResponseModel(response)

    override fun toModel(entity: UserOrganization): QuaviniaUserOrganization {
        return QuaviniaUserOrganization().apply {
            this.id = entity.id
            this.name = entity.name ?: "Quavinia Organization"
            this.avatarPath = entity.avatar?.src
            this.settings = entity.settings?.let { settings ->
                QuaviniaOrganizationSettings(
                    internalApprovalEnabled = settings.internalFlightApproval ?: false,
                    overrulingApprovalEnabled = settings.allowOverrulingInternalApproval
                        ?: false
                )
            } ?: QuaviniaOrganizationSettings()
            // A null team list is passed on as an empty one, so teams is never built from null.
            this.teams = userTeamMapper.toModels(entity.teams ?: listOf())
            // This runs after settings is assigned above. Every team gets the organization
            // settings, replacing whatever UserTeamMapper set.
            this.teams.forEach { team -> team.settings = this.settings }
            // Only id and roles come from the response. With no member entry the id is null and
            // roles is empty.
            this.userMember = QuaviniaOrganizationMember().apply {
                id = entity.member?.id
                roles = entity.member?.roles?.map { role -> role.mapToQuavinia() } ?: listOf()
            }
        }
    }

    override fun toDto(model: QuaviniaUserOrganization): SetOrganizationPayload =
        SetOrganizationPayload()

    @Deprecated(message = "not needed in based atm")
    override fun toDto(list: List<QuaviniaUserOrganization>): List<SetOrganizationPayload> {
        return super.toDto(list)
    }
}
