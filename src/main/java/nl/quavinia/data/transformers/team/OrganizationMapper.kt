/*
 * Converts an organization query response into a QuaviniaOrganization and a model back into a
 * SetOrganizationPayload. toModel fills every missing field with a default, so the model's
 * members, roles and settings are never null. It builds each member's profile, status and roles in
 * one pass over the response's member list, with status and roles going through the mapToQuavinia
 * extensions. toResponseModel and the list form of toDto hand off to the Transformer defaults.
 */
package nl.quavinia.data.transformers.team

import nl.quavinia.data.extensions.mapToQuavinia
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.organization.QuaviniaOrganization
import nl.quavinia.data.models.organization.QuaviniaOrganizationMember
import nl.quavinia.data.models.organization.QuaviniaOrganizationSettings
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryOrganizationResponse
import nl.quavinia.sdk.model.SetOrganizationPayload

/**
 * Maps organization query responses to QuaviniaOrganization. On the way back only the name and
 * avatar are written, so members and settings are never sent.
 */
class OrganizationMapper :
    Transformer<QueryOrganizationResponse, QuaviniaOrganization, SetOrganizationPayload> {
    override fun toResponseModel(response: Response<QueryOrganizationResponse>): Response<QuaviniaOrganization> {
        return super.toResponseModel(response)
    }

    override fun toModel(entity: QueryOrganizationResponse): QuaviniaOrganization {
        return QuaviniaOrganization().apply {
            this.id = entity.id
            this.name = entity.name ?: "Quavinia Organization"
            this.avatarPath = entity.avatar?.src
            // The count comes from the response list itself, so a null list gives 0 and a list of
            // 4 members gives 4, matching the size of members below.
            this.membersCount = entity.members?.size ?: 0
            this.members = entity.members?.map {
                QuaviniaOrganizationMember().apply {
                    this.id = it.id
                    this.profile = QuaviniaProfile().apply {
                        this.lastName = it.user?.lastName ?: ""
                        this.firstName = it.user?.firstName ?: ""
                        this.avatarPath = it.user?.avatar?.src
                    }
                    // A member with no status in the response is treated as a plain Member.
                    this.status = it.status?.mapToQuavinia() ?: QuaviniaOrganizationMember.Status.Member
                    this.roles =
                        it.roles?.map { role -> role.mapToQuavinia() } ?: listOf()
                }
            } ?: listOf()
            // Each missing flag becomes false, and with no settings object at all the default
            // QuaviniaOrganizationSettings is used.
            this.settings = entity.settings?.let { settings ->
                QuaviniaOrganizationSettings(
                    internalApprovalEnabled = settings.internalFlightApproval ?: false,
                    overrulingApprovalEnabled = settings.allowOverrulingInternalApproval
                        ?: false
                )
            } ?: QuaviniaOrganizationSettings()
        }
    }

    override fun toDto(model: QuaviniaOrganization): SetOrganizationPayload =
        SetOrganizationPayload().apply {
            name = model.name
            avatar = model.avatarPath
        }

    @Deprecated(message = "not needed in based atm")
    override fun toDto(list: List<QuaviniaOrganization>): List<SetOrganizationPayload> {
        return super.toDto(list)
    }
}
