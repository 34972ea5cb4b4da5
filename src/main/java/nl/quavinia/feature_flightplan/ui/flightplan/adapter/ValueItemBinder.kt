/*
 * Binds one value row: the title and value texts, the icon through loadImage, the click listener
 * and the edit-mode arrow. The two callbacks are given at construction and passed to a new
 * ValueItemClickListener on each bind. Payloads are not read, so each bind sets every field again.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.core.view.isVisible
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.feature_flightplan.databinding.FlightplanValueListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.ValueListItem

/**
 * Binds a ValueListItem; a click reports the row's item and type, then clears focus.
 */
class ValueItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val clearFocus: () -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        with(holder.viewBinding as FlightplanValueListItemBinding) {
            // Only a ValueListItem may reach this binder; any other type throws ClassCastException
            // here.
            val valueListItem = item as ValueListItem
            tvTitle.text = valueListItem.title
            tvValue.text = valueListItem.value
            ivIcon.loadImage(
                valueListItem.iconSrc,
                valueListItem.iconPlaceholderRes,
                valueListItem.iconBg
            )
            // Each bind replaces the previous listener, so a recycled row reports its current
            // item, not the one it showed before.
            root.setOnClickListener(ValueItemClickListener(onItemClickListener, valueListItem, clearFocus))
            // The arrow is shown only in edit mode, which also resets recycled rows.
            ivArrow.isVisible = valueListItem.editMode
        }
    }
}
