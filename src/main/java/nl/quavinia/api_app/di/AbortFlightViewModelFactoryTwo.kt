/*
 * Supplies a new AbortFlightViewModel on each invocation, in the Scope-and-parameters function
 * shape Koin uses for definitions.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AbortFlightViewModelFactoryTwo : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Neither argument is read, because the view model is built with no dependencies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AbortFlightViewModel()
    }
}
