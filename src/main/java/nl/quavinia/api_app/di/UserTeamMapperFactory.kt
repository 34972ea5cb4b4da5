/*
 * Returns a new UserTeamMapper per call, ignoring both the Koin scope and the parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.user.UserTeamMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserTeamMapperFactory: (Scope, ParametersHolder) -> UserTeamMapper = { _, _ ->
    UserTeamMapper()
}
