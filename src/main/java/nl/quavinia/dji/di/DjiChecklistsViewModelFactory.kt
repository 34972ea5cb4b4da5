/*
 * Koin definition that builds a DjiChecklistsViewModel from the flight manager, resource provider
 * and checklist repository resolved from the scope, passed in the constructor's positional order.
 * Runtime parameters are ignored, so each instance is built only from resolved dependencies.
 */
package nl.quavinia.dji.di


import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.ui.checklists.list.DjiChecklistsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val DjiChecklistsViewModelFactory: Function2<Scope, ParametersHolder, DjiChecklistsViewModel> = {scope, _ ->
    DjiChecklistsViewModel(
        scope.get<FlightManager>(),
        scope.get<ResourceProvider>(),
        scope.get<ChecklistRepository>()
    )
}
