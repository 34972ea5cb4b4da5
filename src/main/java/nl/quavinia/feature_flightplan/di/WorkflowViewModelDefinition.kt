/*
 * Builds a WorkflowViewModel for Koin from shared preferences, the user service and a resource
 * provider in the scope.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.ui.bottom_sheets.workflow.WorkflowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WorkflowViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
	/**
	 * The parameters are never read; each dependency is resolved by type, in constructor order.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
		return WorkflowViewModel(
			scope.get<QuaviNiaSharedPrefs>(),
			scope.get<UserService>(),
			scope.get<ResourceProvider>(),
		)
	}
}
