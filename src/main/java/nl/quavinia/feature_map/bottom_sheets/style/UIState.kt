/*
 * An immutable snapshot of the style sheet holding toggles, styles, the selected theme and
 * callbacks for choices. Its defaults are empty lists, Satellite and no-op callbacks.
 */
package nl.quavinia.feature_map.bottom_sheets.style

import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle

data class UIState(
    val toggles: List<LayerToggle> = emptyList(),
    val styles: List<MapStyle> = emptyList(),
    val selectedStyle: QuaviniaMapTheme = QuaviniaMapTheme.Satellite,
    val onStyleSelected: (styleId: QuaviniaMapTheme) -> Unit = {},
    val onToggleChecked: (toggle: LayerToggle) -> Unit = {},
)
