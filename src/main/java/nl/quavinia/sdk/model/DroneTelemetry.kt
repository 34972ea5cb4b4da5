package nl.quavinia.sdk.model

/**
 * Every field is nullable with a null default, so a reading may carry any subset of them. Treat
 * null as absent, not zero. mode and drcState are also null when Gson meets a string their enums
 * do not list.
 */
data class DroneTelemetry (
    /** The current location of the drone. */
    var location: LatLng? = null,
    /** The attitude of the drone is three points of rotation: yaw, pitch and roll. */
    var attitude: Attitude? = null,
    /** How high the drone is currently flying. */
    var altitude: Double? = null,
    /** The elevation of the current location of the drone in meters above sea level. */
    var elevation: Double? = null,
    /** How many GPS satellites the drone currently has got a signal from. */
    var gpsSatellites: Int? = null,
    /** This indicates how many satellites are currently used for RTK. RTK provides higher location accuracy. */
    var rtkSatellites: Int? = null,
    /** The current speed of the drone. */
    var speed: DroneSpeed? = null,
    /** The gimbal telemetry gives info on where the gimbal is mounted and telemetry about the position of the gimbal. */
    var gimbal: GimbalTelemetry? = null,
    /** The distance between the drone and home location. */
    var homeDistance: Double? = null,
    /** Indicates what the drone is currently doing. */
    var mode: DroneMode? = null,
    /** This indicates whether a direct remote control link to the drone was established. */
    var drcState: DrcState? = null,
    /** Indicates what camera is currently in the focus of the drone. */
    var activeCamera: ActiveCamera? = null,
    /** Messages from the telemetry stream. */
    var messages: List<TelemetryMessage>? = null,
)
