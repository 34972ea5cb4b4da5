/*
 * Holds optional equipment position, elevation, percentage and telemetry messages.
 */
package nl.quavinia.sdk.model

data class EquipmentTelemetry(
    var location: LatLng? = null,
    var elevation: Double? = null,
    var percentage: Int? = null,
    var messages: List<TelemetryMessage>? = null
) {
}
