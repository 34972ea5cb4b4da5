/*
 * Supplies Koin with a DjiWarningsViewModel built from the DjiStatusManager and ResourceProvider
 * resolved in the calling scope, ignoring injection parameters and returning a new view model on
 * every invocation.
 */
package nl.quavinia.dji.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.dji.services.live.DjiStatusManager
import nl.quavinia.dji.ui.warnings.DjiWarningsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DjiWarningsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
    val djiStatusManager: DjiStatusManager = scope.get()
    val resourceProvider: ResourceProvider = scope.get()
    return DjiWarningsViewModel(djiStatusManager, resourceProvider)
  }
}
