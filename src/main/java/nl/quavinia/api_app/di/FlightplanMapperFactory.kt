/*
 * Builds a FlightplanMapper from a ResourceProvider and an OwnerService, both resolved from the
 * Koin scope, and returns it typed as Any.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FlightplanMapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val resourceProvider: ResourceProvider = scope.get()
        // An OwnerService is resolved here as well, so the scope must define both types.
        val ownerShipService: OwnerService = scope.get()

        // The arguments are passed in constructor order.
        return FlightplanMapper(resourceProvider, ownerShipService)
    }
}
