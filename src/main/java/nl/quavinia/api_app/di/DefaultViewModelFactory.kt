/*
 * Supplies a new DefaultViewModel on each invocation, using Koin's Scope-and-parameters definition
 * shape.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    /**
     * Neither the scope nor the parameters are read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return DefaultViewModel()
    }
}
