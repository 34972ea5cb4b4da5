/*
 * Supplies Koin with a fresh DroneTelemetryMapper per call, reading neither the scope nor the
 * parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.live.DroneTelemetryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DroneTelemetryMapperFactory: (Scope, ParametersHolder) -> DroneTelemetryMapper = { _, _ ->
    DroneTelemetryMapper()
}
