/*
 * Builds a FlightsService for Koin from seven scope lookups: the SDK, the owner, team and user
 * services, two flight transformers and the SDK call helper. Only the SDK is passed by position;
 * every other argument is named.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.transformers.logbook.FlightSummaryTransformer
import nl.quavinia.data.transformers.logbook.FlightTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FlightsServiceDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): FlightsService {
        val sdk = scope.get<QuaviniaSdk>()
        val ownerService = scope.get<OwnerService>()
        val flightTransformer = scope.get<FlightTransformer>()
        val teamService = scope.get<TeamService>()
        val flightSummaryTransformer = scope.get<FlightSummaryTransformer>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // UserService's definition in this package also resolves OwnerService and TeamService.
        // Whether it receives the same instances as this service depends on how those types are
        // registered.
        val userService = scope.get<UserService>()
        // The SDK must stay first because it is positional. The named arguments let the lookup
        // order above differ from the constructor's order.
        return FlightsService(
            sdk,
            ownerService = ownerService,
            userService = userService,
            flightTransformer = flightTransformer,
            flightSummaryTransformer = flightSummaryTransformer,
            teamService = teamService,
            sdkCallHelper = sdkCallHelper
        )
    }
}
