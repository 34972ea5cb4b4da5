/*
 * Returns an SSOLoginViewModel on each invoke, so the class can be handed over as a producer
 * lambda. The call asks ownerProducer for the owner, takes that owner's store and chooses the
 * creation extras. It then resolves the model through Koin with the fragment's scope, the
 * qualifier and the parameters. resolveViewModel reuses the instance already kept in that store
 * and only creates a new one when none is there.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import nl.quavinia.feature_auth.ui.sso_login.SSOLoginViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves SSOLoginViewModel through Koin in the store of the owner given by ownerProducer.
class SsoLoginViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SSOLoginViewModel
{
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SSOLoginViewModel {
        val owner: ViewModelStoreOwner = ownerProducer()
        val store = owner.viewModelStore
        // Without an extrasProducer, the fragment's default extras are used; a given
        // extrasProducer is called anew on each invoke.
        val extras: CreationExtras = if (extrasProducer == null) {
            fragment.defaultViewModelCreationExtras
        } else {
            extrasProducer.invoke()
        }
        // The scope comes from the fragment no matter which owner supplied the store.
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            vmClass = SSOLoginViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
        return viewModel
    }
}
