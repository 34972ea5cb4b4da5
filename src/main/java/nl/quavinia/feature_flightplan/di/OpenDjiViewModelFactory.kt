/*
 * Creates an OpenDjiViewModel with the ResourceProvider resolved from the Koin scope, ignoring any
 * parameters passed at injection time.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_flightplan.ui.timer.open_dji.OpenDjiViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OpenDjiViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The ResourceProvider is resolved anew on each call, so this factory holds no state
        // between requests.
        return OpenDjiViewModel(scope.get<ResourceProvider>())
    }
}
