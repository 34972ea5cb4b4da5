/*
 * Fills a description row from a DescListItem: title, description text, an icon loaded with
 * placeholder and background, and an arrow shown only in edit mode. A row click first runs
 * clearFocus, then passes the item's wrapped value and its FlightplanItemType to
 * onItemClickListener.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.core.view.isVisible
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.feature_flightplan.databinding.FlightplanDescListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DescListItem

class DescItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val clearFocus: () -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        // Both casts assume this binder only receives DescListItem with a
        // FlightplanDescListItemBinding; any other pairing throws ClassCastException.
        with(holder.viewBinding as FlightplanDescListItemBinding) {
            val descListItem = item as DescListItem
            tvTitle.text = descListItem.title
            tvDesc.text = descListItem.desc
            ivIcon.loadImage(
                descListItem.iconSrc,
                descListItem.iconPlaceholderRes,
                descListItem.iconBg
            )
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows; clearFocus runs before the callback.
            root.setOnClickListener {
                clearFocus()
                onItemClickListener(descListItem.item, descListItem.type)
            }
            // Set on each bind so a reused row follows the new item: editMode false hides the
            // arrow (GONE).
            ivArrow.isVisible = descListItem.editMode
        }
    }

}
