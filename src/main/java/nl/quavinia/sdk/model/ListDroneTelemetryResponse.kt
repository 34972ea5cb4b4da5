/*
 * Wraps a list of QueryDroneTelemetryResponse entries in one mutable data property.
 */
package nl.quavinia.sdk.model

data class ListDroneTelemetryResponse(

    var data: List<QueryDroneTelemetryResponse>
)
