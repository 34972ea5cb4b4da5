/*
 * Fills an icon row from an IconListItem, setting its title and loading its icon with a
 * placeholder resource and background. A row click runs clearFocus first, then passes the item's
 * wrapped value and type to onItemClickListener.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.feature_flightplan.databinding.FlightplanIconListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.IconListItem

class IconItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val clearFocus: () -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        // Both casts expect an IconListItem with a FlightplanIconListItemBinding; a mismatched
        // pairing throws ClassCastException.
        with(holder.viewBinding as FlightplanIconListItemBinding) {
            val iconListItem = item as IconListItem
            tvTitle.text = iconListItem.title
            // Image loading is delegated to loadImage with source, placeholder and background, in
            // that order.
            ivIcon.loadImage(
                iconListItem.iconSrc,
                iconListItem.iconPlaceholderRes,
                iconListItem.iconBg
            )
            // Set anew on each bind so a recycled row forwards its current item, with focus
            // cleared before the callback.
            root.setOnClickListener {
                clearFocus()
                onItemClickListener(iconListItem.item, iconListItem.type)
            }
        }
    }
}
