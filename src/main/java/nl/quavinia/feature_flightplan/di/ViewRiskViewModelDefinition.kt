/*
 * Builds a ViewRiskViewModel as a Koin ViewModel definition that needs no dependencies.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk.ViewRiskViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewRiskViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
	/**
	 * Returns a new instance on each call; neither the scope nor the parameters are read.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
		return ViewRiskViewModel()
	}
}
