/*
 * Groups ground-station weather readings; any part may be null when not set.
 */
package nl.quavinia.sdk.model

data class GroundStationWeather(
    var temperature: Double? = null,
    var wind: WindConditions? = null,
    var precipitation: PrecipitationConditions? = null
)
