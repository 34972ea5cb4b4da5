/*
 * Builds a BatteryDetailsMapper around a ResourceProvider taken from the Koin scope, and returns
 * it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_library.ui.batteries.details.BatteryDetailsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BatteryDetailsMapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Creation fails unless the scope can supply a ResourceProvider.
        val resourceProvider: ResourceProvider = scope.get()

        return BatteryDetailsMapper(resourceProvider)
    }
}
