/*
 * Builds a DroneService from the QuaviniaSdk and SdkCallHelper resolved in the calling scope,
 * passed in that constructor order; the parameters holder is unused.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DroneServiceFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return DroneService(
			scope.get<QuaviniaSdk>(),
			scope.get<SdkCallHelper>()
		)
	}
}
