/*
 * Builds a DroneDetailsMapper around a ResourceProvider resolved from the Koin scope, and returns
 * it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_library.ui.drones.details.DroneDetailsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DroneDetailsMapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Creation fails if no ResourceProvider is defined in the scope.
        val resourceProvider: ResourceProvider = scope.get()

        return DroneDetailsMapper(resourceProvider)
    }
}
