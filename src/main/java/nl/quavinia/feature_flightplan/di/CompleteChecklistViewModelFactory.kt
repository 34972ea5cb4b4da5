/*
 * Builds a CompleteChecklistViewModel with the ResourceProvider from the Koin scope. Lookup
 * happens on each invoke, so a missing definition fails only when this view model is requested.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.compose.bottom_sheets.complete_checklist.CompleteChecklistViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompleteChecklistViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return CompleteChecklistViewModel(scope.get<ResourceProvider>())
    }
}
