/*
 * Carries a ground station telemetry update; only id is required, and the rest default to null.
 */
package nl.quavinia.sdk.model

/**
 * All fields are var and may change after construction.
 */
data class SetGroundStationTelemetryPayload(
    var id: String,
    var location: LatLng? = null,
    var elevation: Double? = null,
    var gpsSatellites: Int? = null,
    var rtkSatellites: Int? = null,
    var messages: List<TelemetryMessage>? = null,
    var internalConditions: GroundStationInternalConditions? = null,
    var weather: GroundStationWeather? = null,
    var networkState: GroundStationNetworkState? = null,
)
