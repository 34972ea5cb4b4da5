/*
 * Creates a UserStateTransformer whose single dependency, a UserOrganizationMapper, is resolved
 * from the calling scope; Koin throws if that type has no definition.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.user.UserOrganizationMapper
import nl.quavinia.data.transformers.user.UserStateTransformer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserStateTransformerFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return UserStateTransformer(
			scope.get<UserOrganizationMapper>()
		)
	}
}
