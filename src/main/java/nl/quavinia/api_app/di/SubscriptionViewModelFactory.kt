/*
 * Builds a SubscriptionViewModel with a ResourceProvider resolved from the Koin scope, creating a
 * new instance on each invocation.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.custom_views.dialogs.subscription.SubscriptionViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SubscriptionViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The only dependency is looked up by type, and creation fails without it.
        val resourceProvider: ResourceProvider = scope.get()

        return SubscriptionViewModel(resourceProvider)
    }
}
