/*
 * Wraps one map layer toggle as a list item keyed by the toggle's id, with an icon for the layer
 * ids it recognises.
 */
package nl.quavinia.feature_map.bottom_sheets.style.adapter.model

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.feature_map.R

data class TogglesListItem(val toggle: LayerToggle, override val id: String = toggle.id) : BaseListItem {
    /**
     * Only the checked flag is compared, so other toggle changes with the same checked state count
     * as unchanged content.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean =
        newItem is TogglesListItem && toggle.isChecked == newItem.toggle.isChecked

    /**
     * Any other id gives null, meaning no icon.
     */
    val imageRes: Int?
        get() = when (toggle.id) {
            "windturbines" -> R.drawable.map_ic_layer_turbine
            "municipality" -> R.drawable.map_ic_layer_municipality
            "railroads" -> R.drawable.map_ic_layer_railroads
            "waterways" -> R.drawable.map_ic_layer_waterways
            "road" -> R.drawable.map_ic_layer_road
            "bridges" -> R.drawable.map_ic_layer_bridge
            "powerlines" -> R.drawable.map_ic_layer_powerlines
            else -> null
        }
}
