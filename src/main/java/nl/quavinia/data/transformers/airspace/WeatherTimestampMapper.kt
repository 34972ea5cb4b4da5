/*
 * Converts a single-timestamp weather response into the same QuaviniaWeather shape that
 * WeatherMapper builds for a whole day. Sunrise and sunset are converted from seconds to
 * milliseconds in the default zone. The one forecast, if present, becomes a one-element
 * forecastList with its time in UTC.
 */
package nl.quavinia.data.transformers.airspace

import nl.quavinia.data.models.airspace.weather.QuaviniaPrecipitation
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherCondition
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherForecast
import nl.quavinia.data.models.airspace.weather.QuaviniaWind
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.GetTimestampWeatherResponse
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 *  Map GetTimestampWeatherResponse to QuaviniaWeather
 */
class WeatherTimestampMapper: Transformer<GetTimestampWeatherResponse, QuaviniaWeather, Unit> {

    override fun toModel(entity: GetTimestampWeatherResponse): QuaviniaWeather {
        // Inside apply, unqualified names resolve to the new QuaviniaWeather.
        return QuaviniaWeather().apply {
            sunrise = entity.sunrise?.let {
                // For example, 3,000,000 s becomes 3,000,000,000 ms, kept in Long by the 1000L
                // literal.
                val sunriseMillis = it * 1000L
                DateTime(sunriseMillis)
            }

            sunset = entity.sunset?.let {
                // Like sunrise, this uses the JVM default zone.
                val sunsetMillis = it * 1000L
                DateTime(sunsetMillis)
            }

            kpIndex = entity.kpIndex

            // The forecast list is only replaced when a forecast is present
            entity.forecast?.let { forecast ->
                QuaviniaWeatherForecast().apply {
                    temperature = forecast.temperature

                    wind = QuaviniaWind(
                        bearing = forecast.windBearing,
                        gust = forecast.windGust,
                        speed = forecast.windSpeed
                    )

                    precipitation = QuaviniaPrecipitation(
                        intensity = forecast.precipIntensity,
                        probability = forecast.precipProbability
                    )

                    cloudCover = forecast.cloudCover
                    humidity = forecast.humidity
                    pressure = forecast.pressure
                    ozone = forecast.ozone
                    uvIndex = forecast.uvIndex
                    visibility = forecast.visibility

                    // Forecast time is built in UTC. For example, 3,600 s becomes 3,600,000 ms.
                    time = forecast.time?.let { forecastTime ->
                        val millis = forecastTime * 1000L
                        DateTime(millis, DateTimeZone.UTC)
                    }
                    condition = QuaviniaWeatherCondition.toWeatherCondition(forecast.icon)
                    // Inside the inner apply, kpIndex resolves to the forecast entry, so this
                    // copies the response's kp index into that entry and leaves the weather's own
                    // kpIndex as set above.
                    kpIndex = entity.kpIndex
                }
            }?.let { forecastList = listOf(it) }
        }
    }

    /**
     * There is no reverse mapping, so this does nothing.
     */
    override fun toDto(model: QuaviniaWeather) {
    }
}
