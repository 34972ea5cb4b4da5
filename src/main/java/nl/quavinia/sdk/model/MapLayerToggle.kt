package nl.quavinia.sdk.model

/**
 * Group of map layer IDs that are toggled together from a single control.
 */
data class MapLayerToggle(
    /** Identifier for the toggle */
    var id: String,
    /** Label of the toggle */
    var name: String,
    /** Layer IDs this toggle controls. */
    var layers: List<String>,
)
