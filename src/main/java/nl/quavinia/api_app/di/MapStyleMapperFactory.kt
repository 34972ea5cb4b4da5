/*
 * Returns a fresh MapStyleMapper per call; the scope and the parameters go unused.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.airspace.maps.MapStyleMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MapStyleMapperFactory: (Scope, ParametersHolder) -> MapStyleMapper = { _, _ ->
    MapStyleMapper()
}
