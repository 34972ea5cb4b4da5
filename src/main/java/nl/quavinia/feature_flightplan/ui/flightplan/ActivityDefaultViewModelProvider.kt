/*
 * Resolves a DefaultViewModel through Koin each time this zero-argument function is invoked. Each
 * call reads the ViewModelStore from the owner producer at that moment. Creation extras come from
 * the extras producer or, when none is given, from the fragment's defaults. Resolution uses the
 * fragment's Koin scope with the stored qualifier and parameters.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ActivityDefaultViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val extrasProducer: (() -> CreationExtras)?,
  private val parameters: ParametersDefinition?
) : Lambda<DefaultViewModel>(0), () -> DefaultViewModel {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): DefaultViewModel =
    resolveViewModel(
      DefaultViewModel::class,
      ownerProducer().viewModelStore,
      extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
      scope = fragment.getKoinScope(),
      qualifier = qualifier,
      parameters = parameters
    )
}
