/*
 * Converts a WeatherDay into QuaviniaWeather: sunrise, sunset and kp index at day level, plus one
 * forecast entry per element of the day's forecast. Incoming timestamps are seconds and are
 * multiplied by 1000 into milliseconds.
 */
package nl.quavinia.data.transformers.airspace

import nl.quavinia.data.models.airspace.weather.QuaviniaPrecipitation
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherCondition
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherForecast
import nl.quavinia.data.models.airspace.weather.QuaviniaWind
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.WeatherDay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 *  Map WeatherDay to QuaviniaWeather
 */
class WeatherMapper: Transformer<WeatherDay, QuaviniaWeather, Unit> {

    override fun toModel(entity: WeatherDay): QuaviniaWeather {
        val quaviniaWeather = QuaviniaWeather()

        quaviniaWeather.sunrise = entity.sunrise?.let {
            // The Long literal keeps the product in Long. For example, 3,000,000 s becomes
            // 3,000,000,000 ms, which is past the Int maximum.
            val sunriseMillis = it * 1000L
            // With no zone argument, Joda uses the JVM default zone here, while forecast times
            // below are pinned to UTC.
            DateTime(sunriseMillis)
        }

        quaviniaWeather.sunset = entity.sunset?.let {
            val sunsetMillis = it * 1000L
            DateTime(sunsetMillis)
        }

        quaviniaWeather.kpIndex = entity.kpIndex

        // A null forecast gives an empty list through orEmpty, so forecastList is never null.
        quaviniaWeather.forecastList = entity.forecast?.map {
            QuaviniaWeatherForecast().apply {
                temperature = it.temperature

                wind = QuaviniaWind(
                    bearing = it.windBearing,
                    gust = it.windGust,
                    speed = it.windSpeed
                )

                precipitation = QuaviniaPrecipitation(
                    intensity = it.precipIntensity,
                    probability = it.precipProbability
                )

                cloudCover = it.cloudCover
                humidity = it.humidity
                pressure = it.pressure
                ozone = it.ozone
                uvIndex = it.uvIndex
                visibility = it.visibility

                time = it.time?.let { entryTime ->
                    val millis = entryTime * 1000L
                    // For example, 3,600 s becomes 3,600,000 ms, read as a UTC instant.
                    DateTime(millis, DateTimeZone.UTC)
                }
                // The condition is derived from the entry's icon value.
                condition = QuaviniaWeatherCondition.toWeatherCondition(it.icon)
                // Every entry repeats the day-level kp index.
                this.kpIndex = entity.kpIndex
            }
        }.orEmpty()

        return quaviniaWeather
    }

    /**
     * There is no reverse mapping, so this does nothing.
     */
    override fun toDto(model: QuaviniaWeather) {
    }
}
