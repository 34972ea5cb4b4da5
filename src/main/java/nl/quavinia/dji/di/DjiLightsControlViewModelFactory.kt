/*
 * Builds a Dji5LightsControlViewModel for Koin by resolving its DjiLightsManager from the given
 * scope; the parameters holder is ignored, so each call yields a fresh instance.
 */
package nl.quavinia.dji.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import nl.quavinia.dji.services.lights.DjiLightsManager
import nl.quavinia.dji.widgets.ui.lights.Dji5LightsControlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DjiLightsControlViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
    val djiLightsManager: DjiLightsManager = scope.get()
    return Dji5LightsControlViewModel(djiLightsManager)
  }
}
