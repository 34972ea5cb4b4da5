/*
 * Maps weather readings to a three-step rating, each carrying a color resource and a level from 0
 * to 2. Each companion function checks a nullable reading against fixed closed ranges, and the
 * first matching branch wins, so a boundary value shared by two ranges falls into the earlier one.
 * Null readings and values outside every range rate as Danger.
 */
package nl.quavinia.core.models

import nl.quavinia.core.R

/**
 * colorRes is an Android color resource id, and level orders the entries from 0 for Good to 2 for
 * Danger.
 */
enum class WeatherConditionLevel(val colorRes: Int, val level: Int) {
    Good(
        R.color.core_success,
        0
    ),
    Warning(
        R.color.core_warning,
        1
    ),
    Danger(
        R.color.core_danger,
        2
    ),
    ;

    companion object {
        fun getConditionLevelFromTemperature(temperature: Double?): WeatherConditionLevel {
            if (temperature == null) return Danger
            // Warning covers bands on both sides of Good. For example, 37.5 gives Warning, -10.0
            // and 41.0 give Danger, and exactly 35.0 gives Good because the first range matches
            // first.
            return when (temperature) {
                in 0.0..35.0 -> Good
                in 35.0..40.0, in -5.0..0.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromWind(speed: Double?): WeatherConditionLevel {
            if (speed == null) return Danger
            return when (speed) {
                in 0.0..5.0 -> Good
                in 5.0..8.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromGust(speed: Double?): WeatherConditionLevel {
            if (speed == null) return Danger
            return when (speed) {
                in 0.0..7.0 -> Good
                in 7.0..10.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromCLoudCoverage(percentage: Double?): WeatherConditionLevel {
            if (percentage == null) return Danger
            return when (percentage) {
                in 0.0..50.0 -> Good
                in 50.0..80.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromHumidity(percentage: Double?): WeatherConditionLevel {
            if (percentage == null) return Danger
            return when (percentage) {
                in 0.0..80.0 -> Good
                in 80.0..90.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromRain(rain: Double?): WeatherConditionLevel {
            if (rain == null) return Danger
            return when (rain) {
                in 0.0..0.1 -> Good
                in 0.1..2.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromPressure(pressure: Double?): WeatherConditionLevel {
            if (pressure == null) return Danger
            // Only low pressure has a Warning band, so 1060.0 falls straight to Danger, while
            // 980.0 matches the first range and rates Good.
            return when (pressure) {
                in 980.0..1050.0 -> Good
                in 950.0..980.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromVisibility(distance: Double?): WeatherConditionLevel {
            return when {
                distance == null -> Danger
                // Exactly 5.0 is caught here as Good, so Warning in practice covers 2.0 up to just
                // below 5.0.
                distance >= 5 -> Good
                distance in 2.0..5.0 -> Warning
                else -> Danger
            }
        }

        fun getConditionLevelFromKpIndex(index: Int?): WeatherConditionLevel {
            return when {
                index == null -> Danger
                // The integer ranges share 2, which rates Good, so Warning means 3 or 4, and
                // negative indexes fall to Danger.
                index in 0..2 -> Good
                index in 2..4 -> Warning
                else -> Danger
            }
        }
    }
}
