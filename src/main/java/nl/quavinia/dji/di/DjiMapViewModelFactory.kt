/*
 * Acts as a Koin view-model definition that assembles DjiMapViewModel from nine dependencies, each
 * pulled from the scope by its declared type and passed in constructor order.
 */
package nl.quavinia.dji.di

import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function2
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.dji.ui.map.DjiMapViewModel
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DjiMapViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
    // Each scope.get() resolves by the variable's declared type, so changing a type annotation
    // changes which definition is looked up; a missing definition makes Koin throw here.
    val droneTelemetryProvider: Dji5DroneTelemetryProvider = scope.get()
    val flightLogProvider: FlightManager = scope.get()
    val mapStyleManager: MapStyleManager = scope.get()
    val locationProvider: LocationProvider = scope.get()
    val sensorProvider: SensorProvider = scope.get()
    val mapDrawManager: MapDrawManager = scope.get()
    val airspaceRepository: AirspaceRepository = scope.get()
    val addressRepository: AddressRepository = scope.get()
    val weatherRepository: WeatherRepository = scope.get()

    // Arguments are positional and must match the DjiMapViewModel constructor order; the
    // FlightManager instance goes in as the flight log provider.
    return DjiMapViewModel(
        droneTelemetryProvider,
        flightLogProvider,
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
