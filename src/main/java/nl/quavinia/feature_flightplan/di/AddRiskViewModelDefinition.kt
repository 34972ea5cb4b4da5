/*
 * Builds an AddRiskViewModel as a Koin ViewModel definition that needs no dependencies.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk.AddRiskViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddRiskViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
	/**
	 * Returns a new instance on each call; neither the scope nor the parameters are read.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
		return AddRiskViewModel()
	}
}
