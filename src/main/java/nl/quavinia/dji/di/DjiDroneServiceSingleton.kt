/*
 * Koin definition that creates a DjiDroneService with no dependencies, ignoring both the scope and
 * any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.drone.DjiDroneService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiDroneServiceSingleton: Function2<Scope, ParametersHolder, DjiDroneService> = {scope, _ ->
    DjiDroneService()
}
