/*
 * Constructs a new DroneSummaryTransformer on every invocation; neither the Koin scope nor the
 * parameters are read.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.drone.DroneSummaryTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DroneSummaryTransformerFactory: (Scope, ParametersHolder) -> DroneSummaryTransformer = { _, _ ->
    DroneSummaryTransformer()
}
