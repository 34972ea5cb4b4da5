/*
 * Constructs a new BatterySummaryTransformer on every call, ignoring both the Koin scope and the
 * parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.battery.BatterySummaryTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BatterySummaryTransformerFactory: (Scope, ParametersHolder) -> BatterySummaryTransformer = { _, _ ->
    BatterySummaryTransformer()
}
