/*
 * Holds a non-null list of QueryBatteryTelemetryResponse items in one reassignable field.
 */
package nl.quavinia.sdk.model

data class ListBatteryTelemetryResponse(
    var data: List<QueryBatteryTelemetryResponse>
)
