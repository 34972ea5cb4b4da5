package nl.quavinia.data.models.live

import nl.quavinia.data.models.core.QuaviniaAttitude
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.sdk.model.DrcState
import nl.quavinia.sdk.model.DroneMode
import nl.quavinia.sdk.model.DroneSpeed

/**
 * Only droneId is required; every other field defaults to null, false or an empty list, so an
 * instance can start from the id alone and be filled in field by field. Since the fields are vars,
 * equals and hashCode change whenever one is reassigned.
 */
data class DroneTelemetry(
    var droneId: String,
    var location: QuaviniaLocation? = null, // GPS coordinates of drone
    var altitude: Double? = null, // the ellipsoidal altitude
    var attitude: QuaviniaAttitude? = null, // the attitude (yaw, pitch, roll)
    var elevation: Double? = null,  // the elevation above takeoff point
    var speed: DroneSpeed? = null, // the x, y, z speeds
    var gimbalAttitude: QuaviniaAttitude? = null, // the attitude (yaw, pitch, roll)
    var homeDistance: Double? = null, // the distance from the drone to the home location
    var mode: DroneMode? = null, // the mode the drone is in
    var status: QuaviniaTelemetryMessage? = null, // latest received status information
    var healthList: List<QuaviniaTelemetryMessage> = listOf(), // latest health info for the drone
    var gpsSatellites: Int? = null, // number of satellites found by GPS system
    var rtkSatellites: Int? = null, // number of satellites found by RTK system
    var drcState: DrcState? = null, // DrcState, null if no drc available
    var isFlying: Boolean = false, // indicates if the drone is currently in the air.
    var isRTKSupported: Boolean = false, // indicates if the drone currently supports an RTK system
    var takeOffAlt: Double? = null, // the altitude at which the drone has taken off
    var vps: Int? = null,
    var gpsLevel: Int? = null
)
