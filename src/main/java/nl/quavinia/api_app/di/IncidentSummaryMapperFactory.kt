/*
 * Returns a new IncidentSummaryMapper on each call, ignoring both the Koin scope and the
 * parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.missions.IncidentSummaryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IncidentSummaryMapperFactory: (Scope, ParametersHolder) -> IncidentSummaryMapper = { _, _ ->
    IncidentSummaryMapper()
}
