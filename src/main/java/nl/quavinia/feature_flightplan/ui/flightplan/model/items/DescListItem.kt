/*
 * Models a list row with a title, a description and an icon, and compares rows by the content they
 * show.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.model.items

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType

/**
 * The id defaults to the title, so two rows with equal titles share an id unless one is passed in.
 */
data class DescListItem(
    val title: String,
    val desc: String,
    val iconPlaceholderRes: Int,
    val type: FlightplanItemType = FlightplanItemType.None,
    val item: Any? = null,
    override val id: String = title,
    val iconBg: Int? = null,
    val iconSrc: String = "",
    val editMode: Boolean = true,
) : BaseListItem {

    /**
     * Matches only another DescListItem with equal title, desc, placeholder, type and iconSrc;
     * item, iconBg and editMode are not compared.
     */
    override fun areContentsTheSame(newItem: BaseListItem): Boolean {
        if (newItem is DescListItem) {
            if (title == newItem.title &&
                    iconPlaceholderRes == newItem.iconPlaceholderRes && type == newItem.type &&
                    iconSrc == newItem.iconSrc && desc == newItem.desc){
                return true
            }
        }
        return false
    }
}
