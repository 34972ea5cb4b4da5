/*
 * Produces an ExecutedChecklistSummaryMapper with the same dependency as ExecutedChecklistMapper,
 * an ExecutedChecklistItemMapper resolved from the calling scope, while the parameters holder goes
 * unused.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistItemMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistSummaryMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExecutedChecklistSummaryMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return ExecutedChecklistSummaryMapper(
			scope.get<ExecutedChecklistItemMapper>()
		)
	}
}
