/*
 * Creates an AddEditIncidentFollowUpViewModel by resolving its five collaborators from the Koin
 * scope each time it is invoked. The parameters holder is ignored, so nothing can be passed in per
 * request.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.follow_up.AddEditIncidentFollowUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddEditIncidentFollowUpViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The arguments are positional, so these get calls must stay in the constructor's
        // parameter order. Each call throws if the scope has no definition for its type.
        return AddEditIncidentFollowUpViewModel(
            scope.get<IncidentFollowUpRepository>(),
            scope.get<OwnerService>(),
            scope.get<DocumentRepository>(),
            scope.get<ResourceProvider>(),
            scope.get<UserService>(),
        )
    }
}
