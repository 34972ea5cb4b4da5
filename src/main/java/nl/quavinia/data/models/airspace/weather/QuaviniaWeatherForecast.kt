/*
 * Holds one forecast entry: nullable readings, a time, nested wind and precipitation, and a
 * condition that is never null.
 */
package nl.quavinia.data.models.airspace.weather

import org.joda.time.DateTime

/**
 * If no condition is given, this reports ClearDay rather than Unknown.
 */
data class QuaviniaWeatherForecast(
    var temperature: Double? = null,
    var wind: QuaviniaWind? = null,
    var precipitation: QuaviniaPrecipitation? = null,
    var cloudCover: Double? = null,
    var humidity: Double? = null,
    var pressure: Double? = null,
    var ozone: Double? = null,
    var uvIndex: Double? = null,
    var visibility: Double? = null,
    var time: DateTime? = null,
    var condition: QuaviniaWeatherCondition = QuaviniaWeatherCondition.ClearDay,
    var kpIndex: Int? = null
)
