/*
 * Koin definition that builds a DjiSetupService on top of the DjiDroneService resolved from the
 * scope.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.DjiSetupService
import nl.quavinia.dji.services.drone.DjiDroneService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiSetupServiceSingleton: Function2<Scope, ParametersHolder, DjiSetupService> = {scope, _ ->
    DjiSetupService(scope.get<DjiDroneService>())
}
