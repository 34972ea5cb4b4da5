/*
 * Holds mutable lat/lon plus an optional days value that stays null unless set.
 */
package nl.quavinia.sdk.model

data class GetFutureWeatherPayload(
    var lat: Double,
    var lon: Double,
    var days: Long? = null
)
