/*
 * Models a list row with a title and an icon but no description, and compares rows by the content
 * they show.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

/**
 * Without an explicit id, the title serves as the id.
 */
data class IconListItem(
    val title: String,
    val iconPlaceholderRes: Int,
    override val id: String = title,
    val type: FlightplanItemType = FlightplanItemType.None,
    val item: Any? = null,
    val iconBg: Int? = null,
    val iconSrc: String = "",
) : BaseListItem {

    /**
     * True only for another IconListItem with equal title, placeholder, type and iconSrc; item and
     * iconBg are not compared.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean {
        if (newItem is IconListItem) {
            if (title == newItem.title &&
                    iconPlaceholderRes == newItem.iconPlaceholderRes && type == newItem.type
                    && iconSrc == newItem.iconSrc){
                return true
            }
        }
        return false
    }
}
