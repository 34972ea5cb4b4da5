package nl.quavinia.sdk.model

/**
 * Drone telemetry payload.
 */
data class SetDroneTelemetryPayload(
    var id: String,
    var location: LatLng? = null,
    var attitude: Attitude? = null,
    var altitude: Double? = null,
    var elevation: Double? = null,
    var gpsSatellites: Int? = null,
    var rtkSatellites: Int? = null,
    var speed: DroneSpeed? = null,
    var gimbal: GimbalTelemetry? = null,
    var homeDistance: Double? = null,
    var mode: DroneMode? = null,
    var drcState: DrcState? = null,
    var activeCamera: ActiveCamera? = null,
    var messages: List<TelemetryMessage>? = null,
)
