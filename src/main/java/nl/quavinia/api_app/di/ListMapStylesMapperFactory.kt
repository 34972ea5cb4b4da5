/*
 * Produces a new ListMapStylesMapper for Koin on each call, reading neither the scope nor the
 * parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.airspace.maps.ListMapStylesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ListMapStylesMapperFactory: (Scope, ParametersHolder) -> ListMapStylesMapper = { _, _ ->
    ListMapStylesMapper()
}
