/*
 * Holds a list of MapThemeOption values in a reassignable themes field.
 */
package nl.quavinia.sdk.model

data class ListMapStyleResponse(
    var themes: List<MapThemeOption>
)
