/*
 * Gives Koin a new FlightSummaryTransformer per call; it takes no constructor arguments, so scope
 * and parameters are ignored.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.logbook.FlightSummaryTransformer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FlightSummaryTransformerFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return FlightSummaryTransformer()
	}
}
