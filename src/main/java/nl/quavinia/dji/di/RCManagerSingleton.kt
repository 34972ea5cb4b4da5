/*
 * Koin definition that assembles an RCManager from nine dependencies resolved from the scope: the
 * SDK, drone control service, camera, virtual stick and gimbal managers, streaming service, flight
 * manager, media service and shared preferences. Every one must be registered in the container, or
 * resolving this definition fails.
 */
package nl.quavinia.dji.di


import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.dji.services.components.GimbalManager
import nl.quavinia.dji.services.components.VirtualStickManager
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.services.remote.RCManager
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so any change must follow the constructor's parameter list;
 * the parameters holder is ignored.
 */
val RCManagerSingleton: Function2<Scope, ParametersHolder, RCManager> = {scope, _ ->
    RCManager(
        scope.get<QuaviniaSdk>(),
        scope.get<DroneControlService>(),
        scope.get<CameraManager>(),
        scope.get<VirtualStickManager>(),
        scope.get<GimbalManager>(),
        scope.get<StreamingService>(),
        scope.get<FlightManager>(),
        scope.get<DjiMediaService>(),
        scope.get<QuaviNiaSharedPrefs>(),
    )
}
