package nl.quavinia.api_app.di

import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * QuaviniaSdk and SdkCallHelper must both be resolvable here, or resolution fails.
 */
val BatteryServiceFactory: (Scope, ParametersHolder) -> BatteryService = { scope, _ ->
    BatteryService(
        scope.get<QuaviniaSdk>(),
        scope.get<SdkCallHelper>()
    )
}
