/*
 * Holds mutable lat/lon plus a nullable timestamp that defaults to null.
 */
package nl.quavinia.sdk.model

data class GetHistoryWeatherPayload(
    var lat: Double,
    var lon: Double,
    var timestamp: Long? = null
)
