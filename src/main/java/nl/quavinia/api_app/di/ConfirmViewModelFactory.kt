/*
 * Supplies a new ConfirmViewModel on each invocation, using Koin's Scope-and-parameters definition
 * shape.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Both arguments are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return ConfirmViewModel()
    }
}
