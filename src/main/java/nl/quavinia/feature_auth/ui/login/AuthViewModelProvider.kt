/*
 * Hands out an AuthViewModel from a zero-argument function, so the instance can be passed wherever
 * a producer lambda is expected. Each invoke call first asks ownerProducer for the
 * ViewModelStoreOwner whose store will hold the model. It then picks the creation extras and takes
 * the Koin scope from the fragment. All of this goes to Koin's resolveViewModel, which returns the
 * model kept in that store and creates it only when the store has none.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import nl.quavinia.feature_auth.ui.AuthViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves AuthViewModel through Koin in the store of the owner given by ownerProducer.
class AuthViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AuthViewModel
{
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AuthViewModel {
        val owner: ViewModelStoreOwner = ownerProducer()
        val store = owner.viewModelStore
        // Without an extrasProducer, the fragment's default creation extras are used. When an
        // extrasProducer is given, it is called again on every invoke.
        val extras: CreationExtras = if (extrasProducer == null) {
            fragment.defaultViewModelCreationExtras
        } else {
            extrasProducer.invoke()
        }
        // The scope always comes from the fragment, even when ownerProducer returns another owner
        // such as the activity.
        val scope = fragment.getKoinScope()
        val viewModel = resolveViewModel(
            vmClass = AuthViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
        return viewModel
    }
}
