/*
 * Returns a new ManualControllerSetupViewModel each time it is invoked, with no dependency
 * lookups. Its Scope and ParametersHolder arguments exist only to fit Koin's definition function
 * type.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup.ManualControllerSetupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ManualControllerSetupViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return ManualControllerSetupViewModel()
    }
}
