/*
 * Same shape as GetHistoryWeatherPayload: mutable lat/lon and a timestamp defaulting to null.
 */
package nl.quavinia.sdk.model

data class GetTimestampWeatherPayload(
    var lat: Double,
    var lon: Double,
    var timestamp: Long? = null
)
