package nl.quavinia.sdk.model

/**
 * Payload for listing a Ground Station's telemetry; both ids are required and there are no paging
 * options.
 */
data class ListGroundStationTelemetryPayload(
  /** String id of the organization to which the Ground Station belongs */
  var id: String,
  /** String id of the flight to list telemetry for */
  var flight: String,
)
