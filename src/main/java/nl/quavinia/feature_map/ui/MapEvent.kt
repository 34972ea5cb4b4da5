/*
 * Defines the closed set of events that the map screen handles, so a when over MapEvent can be
 * exhaustive; each case is a data class carrying the values its handler needs.
 */
package nl.quavinia.feature_map.ui

import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.core.QuaviniaLocation

sealed interface MapEvent {

    /**
     * When only a location is given, the zoom defaults to level 14 with shiftZoom off.
     */
    data class Zoom(
        val location: QuaviniaLocation,
        val zoomLevel: Double = 14.0,
        val shiftZoom: Boolean = false
    ) : MapEvent

    data class OpenStylesDialog(
        val selectedStyle: QuaviniaMapTheme,
        val styles: List<MapStyle>,
        val toggles: List<LayerToggle>
    ) : MapEvent

    data class StyleChanged(
        val mapThemeJson: String,
        val theme: QuaviniaMapTheme,
        val toggles: List<LayerToggle>
    ) : MapEvent

    data class OpenWeather(
        val weather: QuaviniaWeather,
        val address: QuaviniaAddress
    ) : MapEvent
}
