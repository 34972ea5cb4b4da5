/*
 * Builds an EquipmentDetailsMapper around a ResourceProvider resolved from the Koin scope, and
 * returns it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_library.ui.equipment.details.EquipmentDetailsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EquipmentDetailsMapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // If no ResourceProvider is defined, the whole creation fails.
        val resourceProvider: ResourceProvider = scope.get()

        return EquipmentDetailsMapper(resourceProvider)
    }
}
