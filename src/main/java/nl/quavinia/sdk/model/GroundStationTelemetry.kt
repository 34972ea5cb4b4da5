/*
 * Holds one snapshot of ground-station readings; every property is nullable and defaults to null,
 * so a partly filled instance is valid.
 */
package nl.quavinia.sdk.model

data class GroundStationTelemetry(
    var location: LatLng? = null,
    var elevation: Double? = null,
    var gpsSatellites: Int? = null,
    var rtkSatellites: Int? = null,
    var messages: List<TelemetryMessage>? = null,
    var internalConditions: GroundStationInternalConditions? = null,
    var weather: GroundStationWeather? = null,
    var networkState: GroundStationNetworkState? = null
)
