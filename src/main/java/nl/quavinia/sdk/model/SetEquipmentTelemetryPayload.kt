/*
 * Requires an id, while location, elevation, percentage and messages default to null when omitted.
 */
package nl.quavinia.sdk.model

data class SetEquipmentTelemetryPayload(
    var id: String,
    var location: LatLng? = null,
    var elevation: Double? = null,
    var percentage: Int? = null,
    var messages: List<TelemetryMessage>? = null
)
