/*
 * Pairs a map theme with a display name and a preview source string.
 */
package nl.quavinia.sdk.model

data class MapThemeOption(
    var theme: MapTheme,
    var name: String,
    var previewSrc: String
)
