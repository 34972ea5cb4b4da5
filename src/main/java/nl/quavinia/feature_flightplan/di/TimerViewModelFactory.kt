/*
 * Assembles a TimerViewModel from thirteen collaborators, each resolved by its explicit type from
 * the Koin scope. All lookups happen inside invoke, so each call yields a new view model built
 * from whatever the scope provides at that moment. The parameters holder plays no part in
 * construction.
 */
package nl.quavinia.feature_flightplan.di

import androidx.lifecycle.ViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.ui.timer.TimerViewModel
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TimerViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // This list must follow TimerViewModel's constructor order, because argument position, not
        // the type argument, decides which parameter receives each service. Any of the thirteen
        // lookups throws if the scope has no definition for its type, and no view model is
        // returned in that case.
        return TimerViewModel(
            scope.get<FlightManager>(),
            scope.get<FlightsService>(),
            scope.get<ChecklistRepository>(),
            scope.get<ResourceProvider>(),
            scope.get<MapStyleManager>(),
            scope.get<LocationProvider>(),
            scope.get<SensorProvider>(),
            scope.get<MapDrawManager>(),
            scope.get<AirspaceRepository>(),
            scope.get<AddressRepository>(),
            scope.get<WeatherRepository>(),
            scope.get<UserService>(),
            scope.get<QuaviNiaSharedPrefs>(),
        )
    }
}
