/*
 * Creates an AddEditIncidentViewModel from five dependencies looked up by type in the Koin scope,
 * ignoring the parameters holder.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.bottom_sheets.incidents.add_incident.AddEditIncidentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddEditIncidentViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // A new view model is built on every invoke. The get calls run left to right, and their
        // order must match the constructor's positional parameters.
        return AddEditIncidentViewModel(
            scope.get<UserService>(),
            scope.get<OwnerService>(),
            scope.get<IncidentRepository>(),
            scope.get<ResourceProvider>(),
            scope.get<DocumentRepository>()
        )
    }
}
