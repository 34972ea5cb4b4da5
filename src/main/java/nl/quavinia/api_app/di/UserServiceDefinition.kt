/*
 * Builds a UserService for Koin by resolving nine dependencies from the scope: the SDK, the auth,
 * owner and team services, the inbox repository, the SDK call helper, shared preferences, a
 * user-state transformer and an analytics provider. Every lookup runs before the constructor, so
 * one missing definition makes the whole build throw.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.user.InboxRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.transformers.user.UserStateTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserServiceDefinition :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): UserService {
        val sdk = scope.get<QuaviniaSdk>()
        val authSharedService = scope.get<AuthSharedService>()
        val ownerService = scope.get<OwnerService>()
        // When built by InboxRepositoryDefinition, the inbox repository needs the SDK, a
        // NotificationMapper and the SDK call helper, so those must also be resolvable in this
        // scope.
        val inboxRepository = scope.get<InboxRepository>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        val preferences = scope.get<QuaviNiaSharedPrefs>()
        val userStateTransformer = scope.get<UserStateTransformer>()
        // FlightsServiceDefinition also requests TeamService. Whether the two services share one
        // instance depends on how TeamService is registered.
        val teamService = scope.get<TeamService>()
        val analyticsProvider = scope.get<AnalyticsProviderBase>()
        // The first three arguments are positional and must follow the constructor's order; the
        // rest are named, and the analytics provider goes to the analyticsProvider parameter.
        return UserService(
            sdk,
            authSharedService,
            ownerService,
            sdkCallHelper = sdkCallHelper,
            inboxRepository = inboxRepository,
            quaviNiaSharedPrefs = preferences,
            userStateTransformer = userStateTransformer,
            teamService = teamService,
            analyticsProvider = analyticsProvider
        )
    }

}
