/*
 * Holds optional telemetry values; each defaults to null, and datetime accepts any Number type.
 */
package nl.quavinia.sdk.model

data class QueryEquipmentTelemetryResponse(
  var location: LatLng? = null,
  var elevation: Double? = null,
  var percentage: Int? = null,
  var messages: List<TelemetryMessage>? = null,
  var datetime: Number? = null
)
