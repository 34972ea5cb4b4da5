/*
 * Koin definition that builds a DjiRTKProvider with the ResourceProvider resolved from the scope,
 * ignoring any parameters.
 */
package nl.quavinia.dji.di


import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.services.rtk.DjiRTKProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiRTKProviderSingleton: Function2<Scope, ParametersHolder, DjiRTKProvider> = { scope, _ ->
    DjiRTKProvider(scope.get<ResourceProvider>())
}
