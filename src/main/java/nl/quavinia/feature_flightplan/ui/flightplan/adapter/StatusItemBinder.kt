package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanStatusListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem

/**
 * Binds a StatusListItem: the status text is drawn in its own colours on its own background.
 */
class StatusItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val clearFocus: () -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        with(holder.viewBinding as FlightplanStatusListItemBinding) {
            val statusListItem = item as StatusListItem
            tvTitle.text = statusListItem.title
            tvValue.text = statusListItem.status
            // The mapper hands a background drawable and an already resolved text colour.
            tvValue.setBackgroundResource(statusListItem.statusBg)
            tvValue.setTextColor(statusListItem.statusTextColor)
            ivIcon.setImageResource(statusListItem.iconSrc)
            root.setOnClickListener(StatusItemClickListener(onItemClickListener, statusListItem, clearFocus))
        }
    }
}
