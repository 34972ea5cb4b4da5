/*
 * Koin definition that assembles a Dji5DroneTelemetryProvider from three instances resolved out of
 * the calling scope: the location provider, the DJI status manager and the RTK provider. Each must
 * already be registered in the container, otherwise resolution fails before construction;
 * parameters are ignored.
 */
package nl.quavinia.dji.di


import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.dji.services.live.DjiStatusManager
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.feature_map.service.location.LocationProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val Dji5DroneTelemetryProviderSingleton: Function2<Scope, ParametersHolder, Dji5DroneTelemetryProvider> = { scope, _ ->
    Dji5DroneTelemetryProvider(
        scope.get<LocationProvider>(),
        scope.get<DjiStatusManager>(),
        scope.get<DjiRTKProvider>()
    )
}
