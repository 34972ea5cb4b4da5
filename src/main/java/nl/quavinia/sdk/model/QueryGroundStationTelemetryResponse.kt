/*
 * Holds one telemetry reading from a ground station; every field is nullable and defaults to null.
 */
package nl.quavinia.sdk.model

/**
 * datetime is typed as Number, so any numeric type fits there.
 */
data class QueryGroundStationTelemetryResponse(
    var location: LatLng? = null,
    var elevation: Double? = null,
    var gpsSatellites: Int? = null,
    var rtkSatellites: Int? = null,
    var messages: List<TelemetryMessage>? = null,
    var internalConditions: GroundStationInternalConditions? = null,
    var weather: GroundStationWeather? = null,
    var networkState: GroundStationNetworkState? = null,
    var datetime: Number? = null
)
