/*
 * Assembles a TeamService from QuaviniaSdk, SdkCallHelper and TeamTransformer resolved in the
 * calling scope, in constructor order; each type needs a registered Koin definition or resolution
 * fails.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.transformers.team.TeamTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TeamServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return TeamService(
			scope.get<QuaviniaSdk>(),
			scope.get<SdkCallHelper>(),
			scope.get<TeamTransformer>()
		)
	}
}
