/*
 * Holds one day of weather data with its forecast list; every field is nullable and defaults to
 * null.
 */
package nl.quavinia.sdk.model

data class WeatherDay (
    var date: String? = null,
    var dateEpoch: Long? = null,
    var forecast: List<WeatherForecast>? = null,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var kpIndex: Int? = null,
    var timezone: String? = null
)
