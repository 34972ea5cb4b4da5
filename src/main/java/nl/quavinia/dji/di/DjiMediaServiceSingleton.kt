/*
 * Koin definition that creates a DjiMediaService around the CameraManager resolved from the scope;
 * supplied parameters are discarded.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.dji.services.components.CameraManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiMediaServiceSingleton: Function2<Scope, ParametersHolder, DjiMediaService> = { scope, _ ->
    DjiMediaService(
        scope.get<CameraManager>()

    )
}
