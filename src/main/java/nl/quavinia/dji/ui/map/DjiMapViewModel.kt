/*
 * Adds drone telemetry to the shared map view model: drone positions and gimbal yaw go into the
 * base map state, and flight-plan geofences, waypoints and POI are copied onto the map. Calling
 * init starts the flight and gimbal collectors in viewModelScope. The overridden location hook
 * stores each drone position and, unless blockLocationUpdate is set, emits a zoom event centred on
 * it.
 */
package nl.quavinia.dji.ui.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import nl.quavinia.feature_map.ui.MapEvent
import timber.log.Timber

class DjiMapViewModel(
    private val dji5DroneTelemetryProvider: Dji5DroneTelemetryProvider,
    private val flightManager: FlightManager,
    mapStyleManager: MapStyleManager,
    locationProvider: LocationProvider,
    sensorProvider: SensorProvider,
    drawManager: MapDrawManager,
    airspaceRepo: AirspaceRepository,
    addressRepo: AddressRepository,
    weatherRepo: WeatherRepository
) : QuaviniaMapViewModel(
    mapStyleManager,
    locationProvider,
    sensorProvider,
    drawManager,
    airspaceRepo,
    addressRepo,
    weatherRepo
) {

    /**
     * Read on every location update, so a change applies to the next Zoom event.
     */
    var zoomLevel = 16.0

    var blockLocationUpdate: Boolean = false

    fun init() {
        viewModelScope.launch {
            // A null flow means nothing is collected. Collection is sequential, so the delay lets
            // flight updates apply at most once per 500 ms.
            flightManager.subscribeToFlight()?.collect {
                delay(500)
                setGeofence(it.geofences)
                setWaypoints(it.waypoints)
                setPoi(it.poi)
            }
        }
        // Each collect suspends until its flow ends, so the two collectors need separate
        // coroutines.
        viewModelScope.launch {
            subscribeToGimbalHeading()
        }
    }

    override suspend fun subscribeToDroneLocation() {
        dji5DroneTelemetryProvider.subscribeToLocation().collect {
            Timber.d("DjiMapViewModel (MSDK5) :: Collecting latest drone location $it")
            // Stored before the block check, including nulls, so the drone position stays current
            // while camera moves are blocked.
            setDroneLocation(it)

            if (blockLocationUpdate) {
                return@collect
            }

            it?.let { location ->
                Timber.d("DjiMapViewModel (MSDK5) :: Sending zoom event on $location $zoomLevel")
                mapEvents.emit(MapEvent.Zoom(location, zoomLevel))
            }
        }
    }

    private suspend fun subscribeToGimbalHeading() {
        dji5DroneTelemetryProvider.subscribeToTelemetry().collect {
            Timber.d("DjiMapViewModel (MSDK5) :: Collecting latest gimbal heading ${it?.gimbalAttitude}")
            setGimbalHeading(
                Math.toRadians(it?.gimbalAttitude?.yaw ?: 0.0))
        }
    }
}
