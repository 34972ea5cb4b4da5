/*
 * Gives back a LoginViewModel each time it is invoked, which lets it stand in for a producer
 * lambda. The store comes from the owner that ownerProducer returns at call time. The extras come
 * from extrasProducer or, without one, from the fragment's defaults. Koin's resolveViewModel then
 * returns the model already in that store or creates one with the given qualifier and parameters.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves LoginViewModel through Koin in the store of the owner given by ownerProducer.
class LoginViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LoginViewModel
{
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LoginViewModel {
        val owner: ViewModelStoreOwner = ownerProducer()
        val store = owner.viewModelStore
        // A null extrasProducer falls back to the fragment's default creation extras. A supplied
        // extrasProducer is called on every invoke.
        val extras: CreationExtras = if (extrasProducer == null) {
            fragment.defaultViewModelCreationExtras
        } else {
            extrasProducer.invoke()
        }
        // The Koin scope is always the fragment's own, even when the store belongs to some other
        // owner.
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            vmClass = LoginViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
        return viewModel
    }
}
