/*
 * Supplies Koin with a new AdvisoryViewModel on each call. The scope and the parameters are both
 * unused.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.feature_map.bottom_sheets.advisory.AdvisoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdvisoryViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return AdvisoryViewModel()
    }
}
