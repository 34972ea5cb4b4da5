/*
 * Wraps a list of QueryEquipmentTelemetryResponse entries in one mutable data property.
 */
package nl.quavinia.sdk.model

data class ListEquipmentTelemetryResponse(

    var data: List<QueryEquipmentTelemetryResponse>
)
