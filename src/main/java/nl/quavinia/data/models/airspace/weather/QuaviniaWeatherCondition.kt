/*
 * Lists the weather conditions a forecast can carry and maps lowercase, underscore-separated text
 * codes onto them, falling back to Unknown for anything else.
 */
package nl.quavinia.data.models.airspace.weather

enum class QuaviniaWeatherCondition {
    ClearDay,
    ClearNight,
    Rain,
    Snow,
    Sleet,
    Wind,
    Fog,
    Cloudy,
    PartlyCloudyDay,
    PartlyCloudyNight,
    Unknown;

    companion object {
        /**
         * Matching is exact and case-sensitive: "rain" gives Rain, but "Rain", "partly-cloudy-day"
         * or null all give Unknown.
         */
        fun toWeatherCondition(condition: String?): QuaviniaWeatherCondition {
            return when (condition) {
                "partly_cloudy_day" -> PartlyCloudyDay
                "cloudy" -> Cloudy
                "clear_day" -> ClearDay
                "clear_night" -> ClearNight
                "fog" -> Fog
                "rain" -> Rain
                "snow" -> Snow
                "wind" -> Wind
                "sleet" -> Sleet
                "partly_cloudy_night" -> PartlyCloudyNight
                else -> Unknown
            }
        }
    }
}
