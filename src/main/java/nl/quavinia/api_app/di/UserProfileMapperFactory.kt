/*
 * Returns a new UserProfileMapper per call, ignoring both the Koin scope and the parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.user.UserProfileMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserProfileMapperFactory: (Scope, ParametersHolder) -> UserProfileMapper = { _, _ ->
    UserProfileMapper()
}
