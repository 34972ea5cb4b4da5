/*
 * Supplies a dependency-free WeatherTimestampMapper to Koin on each call; neither the scope nor
 * the parameters holder is consulted.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.airspace.WeatherTimestampMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WeatherTimestampMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return WeatherTimestampMapper()
	}
}
