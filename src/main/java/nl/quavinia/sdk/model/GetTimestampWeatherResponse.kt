/*
 * All seven fields are nullable with null defaults, so callers must null-check each one.
 */
package nl.quavinia.sdk.model

data class GetTimestampWeatherResponse(
    var date: String? = null,
    var dateEpoch: Long? = null,
    var forecast: WeatherForecast? = null,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var kpIndex: Int? = null,
    var timezone: String? = null
)
