/*
 * Builds an ExecutedChecklistMapper around an ExecutedChecklistItemMapper from the scope, so the
 * item mapper's definition must be registered with Koin for this lookup to succeed.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistItemMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExecutedChecklistMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return ExecutedChecklistMapper(
			scope.get<ExecutedChecklistItemMapper>()
		)
	}
}
