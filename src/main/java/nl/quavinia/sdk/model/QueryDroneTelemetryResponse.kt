/*
 * Holds one drone telemetry reading; every property is a nullable var defaulting to null, so a
 * reply may carry any subset.
 */
package nl.quavinia.sdk.model

/**
 * The datetime field is typed Number, so it accepts both integer and floating values.
 */
data class QueryDroneTelemetryResponse(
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
    var datetime: Number? = null,
)
