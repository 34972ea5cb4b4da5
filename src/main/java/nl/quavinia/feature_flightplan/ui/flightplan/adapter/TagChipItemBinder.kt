/*
 * Fills a tag row by turning each tag of a TagChipGroupItem into a chip inside tagChipGroup. The
 * binder keeps no state and never reads payloads.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanTagChipGroupLayoutBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagChipGroupItem
import nl.quavinia.feature_flightplan.ui.utils.createChoiceChip

/**
 * Shows the tags as read-only chips; the group is rebuilt on every bind.
 */
class TagChipItemBinder :
    (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(item: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, payloads: List<Any>) {
        // After this smart cast, item is a TagChipGroupItem; any other item type throws
        // ClassCastException.
        item as TagChipGroupItem
        with(holder.viewBinding as FlightplanTagChipGroupLayoutBinding) {
            // Clearing first stops a recycled row from keeping chips from its last item. An empty
            // tag list leaves the group empty.
            tagChipGroup.removeAllViews()
            // Chips are added in the list's order.
            item.chips.forEach { tag ->
                tagChipGroup.addView(root.context.createChoiceChip(tag) {}.apply { isClickable = false })
            }
        }
    }
}
