/*
 * Wires an AnalyticsConsentViewModel to the AnalyticsProviderBase and UserService found in the
 * Koin scope. The function-typed class stands where a definition lambda would go and ignores its
 * parameters.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics.AnalyticsConsentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsConsentViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return AnalyticsConsentViewModel(
            scope.get<AnalyticsProviderBase>(),
            scope.get<UserService>(),
        )
    }
}
