/*
 * Creates a ChecklistMapper for Koin, first resolving its ChecklistItemMapper from the calling
 * scope; resolution fails if that type has no registered definition.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.checklist.ChecklistItemMapper
import nl.quavinia.data.transformers.library.checklist.ChecklistMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChecklistMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return ChecklistMapper(
			scope.get<ChecklistItemMapper>()
		)
	}
}
