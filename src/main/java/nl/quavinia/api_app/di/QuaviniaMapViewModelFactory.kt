/*
 * Assembles the map screen's view model from seven collaborators resolved from the Koin scope:
 * style, location, sensor, drawing, plus airspace, address and weather repositories. The
 * parameters holder is never read, so all inputs come from the scope. Each call creates a new view
 * model, while the dependencies are whatever instances the scope hands back.
 */
package nl.quavinia.api_app.di

import androidx.lifecycle.ViewModel
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class QuaviniaMapViewModelFactory : (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Each get resolves by declared type, so every one of these seven types needs a definition
        // in the scope, or creation fails before the view model is built.
        val mapStyleManager: MapStyleManager = scope.get()
        val locationProvider: LocationProvider = scope.get()
        val sensorProvider: SensorProvider = scope.get()
        val mapDrawManager: MapDrawManager = scope.get()
        val airspaceRepository: AirspaceRepository = scope.get()
        val addressRepository: AddressRepository = scope.get()
        val weatherRepository: WeatherRepository = scope.get()

        // The arguments are positional and must stay in the constructor's declared order.
        return QuaviniaMapViewModel(
            mapStyleManager,
            locationProvider,
            sensorProvider,
            mapDrawManager,
            airspaceRepository,
            addressRepository,
            weatherRepository
        )
    }
}
