/*
 * Koin definition that wires a DjiSettingsViewModel to six resolved dependencies: the streaming
 * service, custom button manager, RTK provider, controller and drone settings builders, and shared
 * preferences. The arguments are positional, so their order must match the constructor's parameter
 * order, and every type must be registered for resolution to succeed. Parameters are ignored.
 */
package nl.quavinia.dji.di


import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.settings.CustomButtonManager
import nl.quavinia.dji.ui.settings.DjiSettingsViewModel
import nl.quavinia.dji.ui.settings.builder.ControllerSettingsBuilder
import nl.quavinia.dji.ui.settings.builder.DroneSettingsBuilder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiSettingsViewModelFactory: Function2<Scope, ParametersHolder, DjiSettingsViewModel> = { scope, _ ->
    DjiSettingsViewModel(
        scope.get<StreamingService>(),
        scope.get<CustomButtonManager>(),
        scope.get<DjiRTKProvider>(),
        scope.get<ControllerSettingsBuilder>(),
        scope.get<DroneSettingsBuilder>(),
        scope.get<QuaviNiaSharedPrefs>(),
    )
}
