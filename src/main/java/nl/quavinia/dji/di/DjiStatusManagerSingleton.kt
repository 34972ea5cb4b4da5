/*
 * Koin definition that creates a DjiStatusManager with no dependencies, ignoring both the scope
 * and any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.live.DjiStatusManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiStatusManagerSingleton: Function2<Scope, ParametersHolder, DjiStatusManager> = { scope, _ ->
    DjiStatusManager()
}
