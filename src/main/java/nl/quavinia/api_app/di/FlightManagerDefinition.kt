/*
 * A Koin definition that wraps the scope's FlightsService in a new FlightManager, which needs no
 * other dependency.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FlightManagerDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): FlightManager {
        // Resolving FlightsService can in turn resolve that service's own dependencies from the
        // same scope.
        val flightsService = scope.get<FlightsService>()
        return FlightManager(flightsService)
    }
}
