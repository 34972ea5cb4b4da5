/*
 * Holds wind bearing, gust and speed, each nullable and null by default.
 */
package nl.quavinia.data.models.airspace.weather

data class QuaviniaWind(
    var bearing: Double? = null,
    var gust: Double? = null,
    var speed: Double? = null
)
