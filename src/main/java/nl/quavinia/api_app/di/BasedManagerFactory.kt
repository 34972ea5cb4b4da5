package nl.quavinia.api_app.di

import nl.quavinia.data.services.BasedManager
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * QuaviniaSdk is the only dependency; resolution fails if none is registered in the scope.
 */
val BasedManagerFactory: (Scope, ParametersHolder) -> BasedManager = { scope, _ ->
    BasedManager(scope.get<QuaviniaSdk>())
}
