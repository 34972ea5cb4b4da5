package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.View
import androidx.core.view.isVisible
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.feature_flightplan.databinding.FlightplanDescListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DescListItem

class FlightplanDescListItemBinder(
    private val onItemClickListener: (DescListItem, View) -> Unit,
    private val clearFocus: () -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<BaseListItem>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<BaseListItem>
    ) {
        // The cast throws ClassCastException if this binder is paired with another layout's
        // binding.
        with(holder.viewBinding as FlightplanDescListItemBinding) {
            val descListItem = item as DescListItem
            tvTitle.text = descListItem.title
            tvDesc.text = descListItem.desc
            ivIcon.loadImage(
                descListItem.iconSrc,
                descListItem.iconPlaceholderRes,
                descListItem.iconBg
            )
            // clearFocus runs before the listener, so focus is dropped before the click is
            // handled.
            root.setOnClickListener { view ->
                clearFocus()
                onItemClickListener(descListItem, view)
            }
            // The arrow is shown only in edit mode and hidden otherwise, which resets recycled
            // rows.
            ivArrow.isVisible = descListItem.editMode
        }
    }

}
