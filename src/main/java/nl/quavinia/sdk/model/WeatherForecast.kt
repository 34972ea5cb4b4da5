/*
 * Groups eighteen nullable, mutable weather fields, each defaulting to null, so an instance can be
 * built empty and filled one field at a time.
 */
package nl.quavinia.sdk.model

/**
 * Data-class equality and copy cover every property, so instances with identical fields compare
 * equal.
 */
data class WeatherForecast(
    var apparentTemperature: Double? = null,
    var cloudCover: Double? = null,
    var dewPoint: Double? = null,
    var humidity: Double? = null,
    var icon: String? = null,
    var ozone: Double? = null,
    var precipIntensity: Double? = null,
    var precipProbability: Double? = null,
    var precipType: String? = null,
    var pressure: Double? = null,
    var summary: String? = null,
    var temperature: Double? = null,
    var time: Long? = null,
    var uvIndex: Double? = null,
    var visibility: Double? = null,
    var windBearing: Double? = null,
    var windGust: Double? = null,
    var windSpeed: Double? = null,
)
