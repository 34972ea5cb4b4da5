/*
 * Koin definition that first resolves the WaypointKMZRepository from the scope and then wraps it
 * in a new WaypointsInteractor; parameters are ignored.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.data.WaypointKMZRepository
import nl.quavinia.dji.domain.WaypointsInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WaypointsInteractorFactory: Function2<Scope, ParametersHolder, WaypointsInteractor> =
    { scope, _ ->
        val repository = scope.get<WaypointKMZRepository>()
        WaypointsInteractor(
            repository
        )
    }
