/*
 * Carries a required style string together with a list of MapLayerToggle entries.
 */
package nl.quavinia.sdk.model

data class GetMapStyleResponse(
    var style: String,
    var toggles: List<MapLayerToggle>
)
