/*
 * Binds a switch row with a title, an icon and a checked state, and turns a tap into a callback
 * carrying the requested new state and the item's type. The checked state is refreshed on every
 * bind. Text, icon and click handler are set only on full binds.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.core.widget.ImageViewCompat
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.databinding.CoreSwitchListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SwitchListItem

class SwitchItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(item: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, payloads: List<Any>) {
        item as SwitchListItem
        val binding = holder.viewBinding as CoreSwitchListItemBinding

        // Applied even on payload binds, so a state-only update moves the switch without rebinding
        // the rest.
        binding.switchValue.isChecked = item.isChecked

        if (payloads.isEmpty()) {
            binding.tvTitle.text = item.title

            binding.ivIcon.setImageResource(item.icon)
            // Clears any tint so the icon shows its own colours.
            ImageViewCompat.setImageTintList(binding.ivIcon, null)

            // Clicks go to the mask view and pass the opposite of the switch's current checked state.
            binding.vMask.setOnClickListener {
                // The switch is not toggled here; it shows the new value only when the item is
                // bound again with a changed isChecked.
                onItemClickListener(!binding.switchValue.isChecked, item.type)
            }
        }
    }
}
