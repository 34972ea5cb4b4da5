/*
 * Binds the tag input row. The item's chips are pushed into the view on every bind, while the
 * listener that receives the list of tag strings is set only on full binds.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanTagInputLayoutBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagInputItem

class TagInputItemBinder(private val onTagInputChangedListener: (List<String>) -> Unit) :
    (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(item: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, payloads: List<Any>) {
        item as TagInputItem
        val binding = holder.viewBinding as FlightplanTagInputLayoutBinding

        // Runs even on payload binds, so chip updates reach the view.
        binding.tagInputView.setChips(item.chips)
        if (payloads.isEmpty()) {
            binding.tagInputView.setOnTagInputChangedListener(onTagInputChangedListener)
        }
    }
}
