/*
 * Builds a UserOrganizationMapper around a UserTeamMapper taken from the scope; the declared
 * variable type lets the generic get infer which class to fetch.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.user.UserOrganizationMapper
import nl.quavinia.data.transformers.user.UserTeamMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UserOrganizationMapperFactory: (Scope, ParametersHolder) -> UserOrganizationMapper = { scope, _ ->
    val userTeamMapper: UserTeamMapper = scope.get()
    UserOrganizationMapper(userTeamMapper)
}
