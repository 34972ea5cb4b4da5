/*
 * Produces the DefaultViewModel on demand by resolving it through Koin for a fragment. It uses the
 * ViewModelStore of whatever owner the producer returns, so that owner, for example the host
 * activity, decides how long the view model lives. The qualifier, the parameters and the
 * fragment's Koin scope are passed through to resolveViewModel.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DefaultViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras?>?,
    private val parameters: ParametersDefinition?
) : Function0<DefaultViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DefaultViewModel {
        // The owner producer runs on every invoke, so the store is read only when a view model is
        // requested.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Fall back to the fragment's default extras when none are produced
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            DefaultViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
