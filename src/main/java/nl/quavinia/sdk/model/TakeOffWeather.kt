/*
 * Holds a weather snapshot for take-off. Every field is nullable and defaults to null, so an
 * instance can be built with no arguments and filled in only where data exists.
 */
package nl.quavinia.sdk.model

data class TakeOffWeather(
    var humidity: Double? = null,
    var pressure: Double? = null,
    var temperature: Double? = null,
    var visibility: Double? = null,
    var windBearing: Double? = null,
    var windGusting: Double? = null,
    var windSpeed: Double? = null,

    var kpIndex: Int? = null,
    var gpsAccuracy: Int? = null,

    var cloudCover: Double? = null,
    var time: Long? = null,
    var condition: String? = null,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var precipitation: Precipitation? = null
)
