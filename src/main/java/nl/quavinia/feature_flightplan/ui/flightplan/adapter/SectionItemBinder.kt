/*
 * Fills a section header row with its title. Payloads are ignored, so every bind redraws the whole
 * row.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanSectionListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SectionListItem

class SectionItemBinder :
    (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {
    override fun invoke(item: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, payloads: List<Any>) {
        val binding = holder.viewBinding
        // Smart-casts the item for the block below. Any item that is not a SectionListItem throws
        // ClassCastException here, so this binder relies on the section type check to receive only
        // section items.
        item as SectionListItem
        with(binding as FlightplanSectionListItemBinding) {
            tvTitle.setText(item.title)
        }
    }
}
