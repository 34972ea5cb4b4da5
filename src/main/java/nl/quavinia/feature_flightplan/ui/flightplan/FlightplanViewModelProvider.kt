/*
 * Resolves a FlightplanViewModel through Koin whenever this zero-argument function is invoked. It
 * reads the ViewModelStore from the owner producer on each call and resolves in the fragment's
 * Koin scope. The stored qualifier and parameters are passed on unchanged.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FlightplanViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : Lambda<FlightplanViewModel>(0), () -> FlightplanViewModel {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): FlightplanViewModel =
    resolveViewModel(
      FlightplanViewModel::class,
      ownerProducer().viewModelStore,
      extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      scope = fragment.getKoinScope(),
      qualifier = qualifier,
      parameters = parameters
    )
}
