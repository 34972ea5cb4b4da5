/*
 * Koin definition that creates a CameraManager with no dependencies, ignoring both the scope and
 * any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.components.CameraManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CameraManagerSingleton: Function2<Scope, ParametersHolder, CameraManager> = {scope, _ ->
    CameraManager()
}
