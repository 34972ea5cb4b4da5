/*
 * Collects live telemetry from a DJI aircraft through the SDK's KeyManager listeners and publishes
 * it as Kotlin StateFlows. Each listener callback updates one part of a single immutable
 * DroneTelemetry snapshot, using copy inside update. listenTelemetry must run first: it seeds the
 * snapshot, and every callback only changes a non-null snapshot. subscribeToTelemetry then
 * overlays RTK positioning and satellite counts from DjiRTKProvider. A separate location flow
 * carries position plus attitude, and clear detaches the listeners registered with this object as
 * holder.
 */
package nl.quavinia.dji.services.live

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.RtkMobileStationKey
import dji.sdk.keyvalue.value.flightcontroller.FlightMode
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import nl.quavinia.core.utils.calculateElevation
import nl.quavinia.core.utils.getDistance
import nl.quavinia.data.models.core.QuaviniaAttitude
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.live.DroneTelemetry
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.sdk.model.DroneMode
import nl.quavinia.sdk.model.DroneSpeed
import nl.quavinia.sdk.model.NedSpeed

import timber.log.Timber

import kotlin.math.pow
import kotlin.math.sqrt

class Dji5DroneTelemetryProvider(
    private val locationProvider: LocationProvider,
    private val djiStatusManager: DjiStatusManager,
    private val djiRTKProvider: DjiRTKProvider,
) {
    /**
     * Position with the aircraft attitude attached, fed by both the location and attitude
     * listeners. It stays null until one of them reports, and it is not reset when the SDK reports
     * a null location.
     */
    private val _droneLocation = MutableStateFlow<QuaviniaLocation?>(null)

    /**
     * Null until listenTelemetry seeds it. Every listener uses a null-safe copy, so callbacks that
     * arrive before seeding are dropped instead of creating a partial snapshot.
     */
    private val _droneTelemetry = MutableStateFlow<DroneTelemetry?>(null)
    private val telemetryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Last flight-controller mode mapped to DroneMode. It is kept even while the published mode is
     * Standby, so the KeyIsFlying listener can restore it when the aircraft takes off.
     */
    private var lastFlightMode: DroneMode? = null

    /**
     * Returns the raw snapshot without the RTK overlay that subscribeToTelemetry applies.
     */
    fun getTelemetry(): DroneTelemetry? {
        return _droneTelemetry.value
    }

    /**
     * Each call builds a new combined flow. While RTK is enabled, location and altitude come from
     * the RTK location, so altitude becomes null if that location is null. Satellite counts always
     * come from the RTK state, which overrides the KeyGPSSatelliteCount listener. The initial
     * value is the raw snapshot until the first combined emission.
     */
    fun subscribeToTelemetry(): StateFlow<DroneTelemetry?> {
        return combine(
            _droneTelemetry,
            djiRTKProvider.rtkState,
        ) { telemetry, state ->
            telemetry?.let {
                // isRTKSupported is taken from the provider here, which hides the value written by
                // the KeyIsRtkSupported listener.
                val rtkEnabled = djiRTKProvider.getIsRTKSupported()
                val glonassSatellites = state.totalGLONASSSatellitesConnected
                val gpsSatellites = state.totalGPSSatellitesConnected
                telemetry.copy(
                    location = if (state.isRTKEnabled) state.rtkLocation else telemetry.location,
                    altitude = if (state.isRTKEnabled) state.rtkLocation?.alt else telemetry.altitude,
                    gpsSatellites = gpsSatellites,
                    rtkSatellites = glonassSatellites,
                    isRTKSupported = rtkEnabled
                )
            }
        }.stateIn(telemetryScope, SharingStarted.WhileSubscribed(), _droneTelemetry.value)
    }

    fun subscribeToLocation(): StateFlow<QuaviniaLocation?> {
        return _droneLocation.asStateFlow()
    }

    /**
     * The order matters: the snapshot is replaced by a fresh one carrying only droneId before any
     * listener registers, because the listeners only copy an existing snapshot. listenToTakeOffAlt
     * picks its key from isRTKSupported as it stands at that moment.
     */
    fun listenTelemetry(droneId: String) {
        djiRTKProvider.listenForRTKState()
        _droneTelemetry.update { DroneTelemetry(droneId = droneId) }
        listenToLocation()
        listenToSpeed()
        listenToAttitude()
        listenToAltitude()
        listenToGimbalAttitude()
        listenToDroneMode()
        listenToRTKSupport()
        listenToTakeOffAlt()
        listenToGPS()
        djiStatusManager.listenToStatus()
    }

    private fun listenToLocation() {
        KeyManager.getInstance()
            .listen(
                KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D),
                this,
            ) { _, newValue ->
                newValue?.let {
                    // Keep the attitude of the current location when the position changes
                    val updatedLocation = _droneTelemetry.value?.location?.copy(
                        lat = it.latitude,
                        lon = it.longitude,
                        alt = it.altitude,
                    ) ?: QuaviniaLocation(
                        lat = it.latitude,
                        lon = it.longitude,
                        alt = it.altitude,
                    )
                    // Reads the current value of the user-side location once per update instead of
                    // collecting it. With no fix, myLocation is null and so is the distance.
                    val myLocation = locationProvider.subscribeToLocation().value
                    val distance = myLocation?.let { myLocation ->
                        getDistance(
                            lon1 = it.longitude,
                            lat1 = it.latitude,
                            lon2 = myLocation.lon,
                            lat2 = myLocation.lat
                        )
                    }

                    // Position fields are replaced, but the attitude nested in the old location is
                    // kept through the copy above.
                    _droneTelemetry.update { currentTelemetry ->
                        currentTelemetry?.copy(
                            location = updatedLocation,
                            homeDistance = distance,
                        )
                    }
                    // Updated even when no telemetry snapshot exists yet.
                    _droneLocation.update { updatedLocation }
                } ?: run {
                    // A null SDK value clears position and distance in the telemetry only;
                    // _droneLocation keeps its last position.
                    _droneTelemetry.update {
                        it?.copy(
                            location = null,
                            homeDistance = null
                        )
                    }
                }
            }
    }

    private fun listenToSpeed() {
        KeyManager.getInstance()
            .listen(
                KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity),
                this,
            ) { _, newValue ->
                _droneTelemetry.update { currentTelemetry ->
                    currentTelemetry?.let {
                        // Horizontal speed is the magnitude of the x/y components, so x = 3 and y
                        // = 4 give 5.0. A null vector or a null component gives 0.0.
                        val horizontalSpeed = if (newValue?.x != null && newValue.y != null) {
                            sqrt((newValue.x).pow(2) + (newValue.y).pow(2))
                        } else {
                            0.0
                        }
                        // z is used directly as vertical speed and also as NED down, so its sign
                        // follows the NED convention, where positive is downward.
                        val verticalSpeed = newValue?.z ?: 0.0

                        val speed = DroneSpeed(
                            horizontal = horizontalSpeed,
                            vertical = verticalSpeed,
                            ned = NedSpeed(
                                north = newValue?.x ?: 0.0,
                                east = newValue?.y ?: 0.0,
                                down = newValue?.z ?: 0.0
                            )
                        )

                        currentTelemetry.copy(
                            speed = speed
                        )
                    }
                }
            }
    }

    private fun listenToAttitude() {
        KeyManager.getInstance()
            .listen(
                KeyTools.createKey(FlightControllerKey.KeyAircraftAttitude),
                this,
            ) { _, newValue ->
                newValue?.let {
                    // The same attitude is written to the top-level field and into the location,
                    // so consumers of either see it.
                    val attitude = QuaviniaAttitude(
                        roll = it.roll,
                        pitch = it.pitch,
                        yaw = it.yaw
                    )
                    _droneTelemetry.update { currentTelemetry ->
                        currentTelemetry?.let {
                            // With no location yet, a location holding only the attitude is
                            // created, and later position updates copy into it.
                            it.copy(
                                location = it.location?.copy(attitude = attitude)
                                    ?: QuaviniaLocation(
                                        attitude = attitude
                                    ),
                                attitude = attitude
                            )
                        }
                    }
                    // Like the telemetry update, this creates a location that has only an attitude
                    // when none exists yet.
                    _droneLocation.update {
                        it?.copy(
                            attitude = attitude
                        ) ?: QuaviniaLocation(
                            attitude = attitude
                        )
                    }
                } ?: run {
                    // Only the top-level attitude is cleared; the copy nested in the location
                    // remains.
                    _droneTelemetry.update { it?.copy(attitude = null) }
                }
            }
    }

    private fun listenToAltitude() {
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyAltitude), this) { _, newValue ->
            newValue?.let {
                Timber.d("Dji5DroneTelemetryProvider :: new altitude from sdk = $newValue")
                // Elevation is derived from this altitude and the take-off altitude stored at that
                // moment. It is recomputed here and again when the take-off altitude changes, so
                // the order in which the two arrive does not matter.
                _droneTelemetry.update { currentTelemetry ->
                    currentTelemetry?.copy(
                        altitude = it,
                        elevation = calculateElevation(
                            takeOffAlt = currentTelemetry.takeOffAlt,
                            alt = it
                        )
                    )
                }
                Timber.d("Dji5DroneTelemetryProvider :: new elevation from altitude change = ${_droneTelemetry.value?.elevation}")
            }
        }
        // The ultrasonic height is stored as vps, and null is passed through.
        KeyManager.getInstance().listen(
            KeyTools.createKey(
                FlightControllerKey.KeyUltrasonicHeight
            ),
            this
        ) { _, newValue ->
            _droneTelemetry.update { currentTelemetry ->
                currentTelemetry?.copy(
                    vps = newValue
                )
            }
        }
    }

    private fun listenToGimbalAttitude() {
        KeyManager.getInstance()
            .listen(
                KeyTools.createKey(GimbalKey.KeyGimbalAttitude),
                this,
            ) { _, newValue ->
                Timber.d("Dji5DroneTelemetryProvider :: got gimbal attitude in telemetry $newValue")
                // A null gimbal attitude clears the field so stale angles are not shown.
                newValue?.let {
                    _droneTelemetry.update { currentTelemetry ->
                        currentTelemetry?.copy(
                            gimbalAttitude = QuaviniaAttitude(
                                roll = it.roll,
                                pitch = it.pitch,
                                yaw = it.yaw
                            )
                        )
                    }
                } ?: run { _droneTelemetry.update { it?.copy(gimbalAttitude = null) } }
            }
    }

    /**
     * Example: WAYPOINT while isFlying is false publishes Standby but stores WaylineFlight. When
     * KeyIsFlying later turns true, the mode becomes WaylineFlight.
     */
    private fun listenToDroneMode() {
        // Flight mode and flying state come from separate keys, so the mode is recomputed when
        // either of them changes.
        FlightControllerKey.KeyFlightMode.create().listen(this) { flightMode ->
            val newMode = when (flightMode) {
                // MOTOR_START is treated as part of automatic take-off.
                FlightMode.AUTO_TAKE_OFF, FlightMode.MOTOR_START -> DroneMode.AutomaticTakeoff
                FlightMode.AUTO_LANDING, FlightMode.FORCE_LANDING, FlightMode.ATTI_LANDING -> DroneMode.AutomaticLanding
                FlightMode.GO_HOME -> DroneMode.AutomaticReturn
                FlightMode.WAYPOINT -> DroneMode.WaylineFlight
                FlightMode.VIRTUAL_STICK -> DroneMode.VirtualStickMode
                // UNKNOWN maps to NoConnection, but the flying check below still turns it into
                // Standby when the aircraft is not flying.
                FlightMode.UNKNOWN -> DroneMode.NoConnection
                else -> DroneMode.ManualFlight
            }
            lastFlightMode = newMode
            // A drone that is not flying is always reported as standby
            val mode = if (_droneTelemetry.value?.isFlying == true) newMode else DroneMode.Standby
            _droneTelemetry.update {
                it?.copy(
                    mode = mode
                )
            }
        }
        FlightControllerKey.KeyIsFlying.create().listen(this) {
            // A null flying state counts as not flying, which makes the mode Standby.
            val flying = it ?: false
            _droneTelemetry.update { telemetry ->
                telemetry?.copy(
                    isFlying = flying,
                    mode = if (flying) lastFlightMode ?: telemetry.mode else DroneMode.Standby
                )
            }
        }
    }

    private fun listenToRTKSupport() {
        // A null result keeps the previous support flag instead of clearing it.
        FlightControllerKey.KeyIsRtkSupported.create().listen(this) { result ->
            _droneTelemetry.update { telemetry ->
                telemetry?.let {
                    it.copy(
                        isRTKSupported = result ?: telemetry.isRTKSupported
                    )
                }
            }
        }
    }

    private fun listenToTakeOffAlt() {
        // The key is chosen once, when the listener is registered. A later change of RTK support
        // does not switch sources until listenTelemetry runs again.
        if (_droneTelemetry.value?.isRTKSupported == true) {
            KeyManager.getInstance().listen(KeyTools.createKey(RtkMobileStationKey.KeyRTKTakeoffAltitudeInfo), this) { _, info ->
                info?.let {
                    Timber.d("Dji5DroneTelemetryProvider :: new take off alt from sdk (RTK) = ${info.altitude}")
                    // Elevation is recomputed from the RTK take-off altitude and the altitude
                    // stored at that moment.
                    _droneTelemetry.update { currentTelemetry ->
                        currentTelemetry?.copy(
                            takeOffAlt = info.altitude,
                            elevation = calculateElevation(
                                takeOffAlt = info.altitude,
                                alt = currentTelemetry.altitude
                            )
                        )
                    }
                    Timber.d("Dji5DroneTelemetryProvider :: new elevation from takeoff alt (RTK) = ${_droneTelemetry.value?.elevation}")
                }
            }
        } else {
            KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyTakeoffLocationAltitude), this) { _, newValue ->
                newValue?.let {
                    Timber.d("Dji5DroneTelemetryProvider :: new take off alt from sdk = $newValue")
                    // Same recomputation as in the RTK branch, using the flight controller's
                    // take-off altitude.
                    _droneTelemetry.update { currentTelemetry ->
                        currentTelemetry?.copy(
                            takeOffAlt = newValue,
                            elevation = calculateElevation(
                                takeOffAlt = newValue,
                                alt = currentTelemetry.altitude
                            )
                        )
                    }
                    Timber.d("Dji5DroneTelemetryProvider :: new elevation from takeoff alt = ${_droneTelemetry.value?.elevation}")
                }
            }
        }
    }

    private fun listenToGPS() {
        // This count is published by getTelemetry. subscribeToTelemetry replaces it with the count
        // from the RTK state.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount), this) { _, newValue ->
            _droneTelemetry.update { telemetry -> telemetry?.copy(gpsSatellites = newValue) }
        }
    }

    /**
     * Detaches every KeyManager listener registered with this object as holder, plus the RTK
     * listeners. The last snapshot values stay in the flows.
     */
    fun clear() {
        KeyManager.getInstance().cancelListen(this)
        djiRTKProvider.clearRTKListeners()
    }

    private companion object {
        const val EARTH_RADIUS = 6371
    }

}
