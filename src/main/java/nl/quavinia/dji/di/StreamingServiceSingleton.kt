/*
 * Koin definition that builds a StreamingService from the SDK, shared preferences, SDK call helper
 * and owner service resolved from the scope, passed in the constructor's positional order;
 * parameters are ignored.
 */
package nl.quavinia.dji.di


import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val StreamingServiceSingleton: Function2<Scope, ParametersHolder, StreamingService> = {scope, _ ->
    StreamingService(
        scope.get<QuaviniaSdk>(),
        scope.get<QuaviNiaSharedPrefs>(),
        scope.get<SdkCallHelper>(),
        scope.get<OwnerService>()
    )
}
