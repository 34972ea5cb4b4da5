/*
 * Wraps a list of QueryGroundStationTelemetryResponse entries in its single settable data field.
 */
package nl.quavinia.sdk.model

data class ListGroundStationTelemetryResponse(
  var data: List<QueryGroundStationTelemetryResponse>
)
