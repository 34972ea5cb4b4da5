/*
 * Creates an ExecutedChecklistItemMapper with no dependencies; the executed-checklist and summary
 * mapper factories request this type from their scopes.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistItemMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExecutedChecklistItemMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return ExecutedChecklistItemMapper()
	}
}
