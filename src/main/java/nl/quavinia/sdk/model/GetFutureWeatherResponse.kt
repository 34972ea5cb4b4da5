/*
 * Wraps a required list of WeatherDay entries, which may be empty.
 */
package nl.quavinia.sdk.model

data class GetFutureWeatherResponse(
    var days: List<WeatherDay>
)
