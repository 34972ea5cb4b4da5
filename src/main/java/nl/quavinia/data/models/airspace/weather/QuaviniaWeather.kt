/*
 * Groups a forecast list with sunrise, sunset and a kpIndex; the list defaults to empty and the
 * others to null.
 */
package nl.quavinia.data.models.airspace.weather

import org.joda.time.DateTime

data class QuaviniaWeather(
    var forecastList: List<QuaviniaWeatherForecast> = listOf(),
    var sunrise: DateTime? = null,
    var sunset: DateTime? = null,
    var kpIndex: Int? = null
)
