/*
 * Builds an AbortFlightViewModel through a function object shaped like a Koin definition. It takes
 * nothing from the scope or the parameters.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AbortFlightViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return AbortFlightViewModel()
    }
}
