/*
 * Creates a new MediaMapper per call without reading the scope or the parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.core.MediaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MediaMapperFactory: (Scope, ParametersHolder) -> MediaMapper = { _, _ -> MediaMapper() }
