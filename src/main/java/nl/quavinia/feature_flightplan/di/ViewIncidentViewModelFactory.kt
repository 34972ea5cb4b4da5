/*
 * Constructs a ViewIncidentViewModel from thirteen dependencies taken from the Koin scope. These
 * are the incident, follow-up and document repositories and the owner service, alongside the same
 * map style, location, sensor, map draw, airspace, address and weather services that
 * TimerViewModelFactory passes. Lookups run on every invoke and the parameters holder is ignored,
 * so every request gets a new instance.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentViewModel
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewIncidentViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // The shared services appear in a different order from TimerViewModelFactory because this
        // list follows this view model's own constructor. A lookup whose type has no definition in
        // the scope throws here and aborts construction.
        return ViewIncidentViewModel(
            scope.get<FlightManager>(),
            scope.get<ResourceProvider>(),
            scope.get<IncidentRepository>(),
            scope.get<IncidentFollowUpRepository>(),
            scope.get<DocumentRepository>(),
            scope.get<OwnerService>(),
            scope.get<MapStyleManager>(),
            scope.get<LocationProvider>(),
            scope.get<SensorProvider>(),
            scope.get<MapDrawManager>(),
            scope.get<AirspaceRepository>(),
            scope.get<AddressRepository>(),
            scope.get<WeatherRepository>(),
        )
    }
}
