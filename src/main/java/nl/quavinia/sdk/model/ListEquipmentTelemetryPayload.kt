/*
 * Same shape as ListDroneTelemetryPayload: required, mutable id and flight strings with value
 * equality.
 */
package nl.quavinia.sdk.model

data class ListEquipmentTelemetryPayload(

    var id: String,

    var flight: String
)
