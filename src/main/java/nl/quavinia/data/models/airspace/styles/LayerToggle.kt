/*
 * A named switch over a list of layer ids; it is checked by default and can be changed.
 */
package nl.quavinia.data.models.airspace.styles

data class LayerToggle(
    val id: String,
    val name: String,
    val layerIds: List<String>,
    var isChecked: Boolean = true
)
