/*
 * A map style with a theme, preview URL, theme JSON and a replaceable list of layer toggles.
 */
package nl.quavinia.data.models.airspace.styles

data class MapStyle(
    val id: String? = null,
    val name: String,
    var toggles: List<LayerToggle>,
    val mapTheme: QuaviniaMapTheme,
    val previewUrl: String,
    val mapThemeJson: String
)
