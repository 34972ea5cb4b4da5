/*
 * Creates a fresh DocumentMapper per call, with no scope lookups or parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.logbook.DocumentMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DocumentMapperFactory: (Scope, ParametersHolder) -> DocumentMapper = { _, _ -> DocumentMapper() }
