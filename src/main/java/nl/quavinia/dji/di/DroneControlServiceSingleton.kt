/*
 * Koin definition that creates a DroneControlService from the shared preferences resolved out of
 * the scope, ignoring any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.dji.services.DroneControlService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DroneControlServiceSingleton: Function2<Scope, ParametersHolder, DroneControlService> = { scope, _ ->
    DroneControlService(
        scope.get<QuaviNiaSharedPrefs>(),
    )
}
