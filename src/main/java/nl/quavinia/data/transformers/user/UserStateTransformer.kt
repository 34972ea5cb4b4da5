package nl.quavinia.data.transformers.user

import nl.quavinia.data.models.user.QuaviniaPlan
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.models.user.QuaviniaRole
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.LoginMethod
import nl.quavinia.sdk.model.QueryUserStateResponse
import nl.quavinia.sdk.model.SetUserPayload
import nl.quavinia.sdk.model.UserPreferences
import org.joda.time.DateTime

/**
 * Maps the signed-in user's state: profile, plans (one role each), organizations with their teams,
 * login method and the analytics choice, which stays null until the user has made it.
 */
class UserStateTransformer(
    private val userOrganizationMapper: UserOrganizationMapper
) : Transformer<QueryUserStateResponse, QuaviniaUserState, SetUserPayload> {

    override fun toModel(entity: QueryUserStateResponse): QuaviniaUserState {
        return QuaviniaUserState().apply {
            id = entity.id
            profile = QuaviniaProfile(
                entity.id,
                entity.firstName ?: "",
                entity.lastName ?: "",
                entity.avatar?.src,
                entity.email
            )
            name = listOfNotNull(entity.firstName, entity.lastName).joinToString(" ")
            isAnalyticsEnabled = entity.preferences?.analyticsEnabled
            // Plan times come in seconds; a missing name counts as the free plan.
            roles = entity.roles?.map { role ->
                QuaviniaRole(
                    QuaviniaPlan(
                        id = role.id,
                        startedAt = role.startedAt?.let { DateTime(it * 1000) },
                        endsAt = role.endsAt?.let { DateTime(it * 1000) },
                        name = QuaviniaPlanType.find(role.name?.name)
                    )
                )
            } ?: emptyList()
            organizations = userOrganizationMapper.toModels(entity.organizations ?: listOf())
            loginMethod = entity.loginMethod ?: LoginMethod.Based
        }
    }

    /**
     * Only the names and the analytics choice go back; the rest of the state is the backend's.
     */
    override fun toDto(model: QuaviniaUserState): SetUserPayload =
        SetUserPayload(
            id = model.id ?: "",
            firstName = model.profile?.firstName,
            lastName = model.profile?.lastName,
            preferences = UserPreferences(analyticsEnabled = model.isAnalyticsEnabled)
        )
}
