/*
 * Koin definition that creates a BatteryManager with no dependencies, ignoring both the scope and
 * any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.components.BatteryManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BatteryManagerSingleton: Function2<Scope, ParametersHolder, BatteryManager> = { scope, _ ->
    BatteryManager()
}
