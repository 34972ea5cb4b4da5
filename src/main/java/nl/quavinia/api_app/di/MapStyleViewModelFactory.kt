package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.feature_map.bottom_sheets.style.MapStyleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies a new MapStyleViewModel on each invocation, using Koin's Scope-and-parameters
 * definition shape.
 */
class MapStyleViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    /**
     * The scope and the parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return MapStyleViewModel()
    }
}
