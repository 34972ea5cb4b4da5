/*
 * Builds a RestoreFlightViewModel for Koin from the flight, user and owner services in the
 * resolving scope.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.RestoreFlightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RestoreFlightViewModelDefinition : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
	override fun invoke(scope: Scope, it: ParametersHolder): ViewModel {
		// Each dependency is resolved by type, in constructor order; a missing definition makes
		// Koin throw before the view model exists.
		return RestoreFlightViewModel(
			scope.get<FlightsService>(),
			scope.get<UserService>(),
			scope.get<OwnerService>(),
		)
	}
}
