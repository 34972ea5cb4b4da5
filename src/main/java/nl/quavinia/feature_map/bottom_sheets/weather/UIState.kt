/*
 * Holds the weather and address shown by the weather sheet; either may be null when unknown.
 */
package nl.quavinia.feature_map.bottom_sheets.weather

import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather

data class UIState(val weather: QuaviniaWeather? = null, val address: QuaviniaAddress? = null)
