/*
 * Creates an RTKConnectionViewModel for Koin from the shared preferences wrapper and the
 * DjiRTKProvider, both fetched from the scope; any parameters passed at injection time are not
 * read.
 */
package nl.quavinia.dji.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.rtk.RTKConnectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DjiRtkViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
    val preferences: QuaviNiaSharedPrefs = scope.get()
    val djiRTKProvider: DjiRTKProvider = scope.get()
    return RTKConnectionViewModel(preferences, djiRTKProvider)
  }
}
