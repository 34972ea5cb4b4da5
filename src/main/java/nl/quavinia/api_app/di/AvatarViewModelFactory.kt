/*
 * Supplies a new AvatarViewModel on each invocation, using Koin's Scope-and-parameters definition
 * shape.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.custom_views.avatar_deprecated.AvatarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AvatarViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    /**
     * The scope and the parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        return AvatarViewModel()
    }
}
