/*
 * Wraps one weather forecast as a list item whose id defaults to the forecast time formatted by
 * DateUtils.toTimeString.
 */
package nl.quavinia.feature_map.bottom_sheets.weather.adapter.model

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.airspace.weather.QuaviniaWeatherForecast

data class WeatherListItem(
    val forecast: QuaviniaWeatherForecast,
    override val id: String = DateUtils.toTimeString(forecast.time)
) : BaseListItem
