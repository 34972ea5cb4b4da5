package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.viewbinding.ViewBinding
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DescListItem

/**
 * Stateless singleton that wraps any binding in a plain holder, so one instance can serve every
 * Desc row.
 */
object DescHolderFactory : (ViewBinding) -> ViewBindingListItemDelegate.ViewHolder<DescListItem> {
    override fun invoke(binding: ViewBinding): ViewBindingListItemDelegate.ViewHolder<DescListItem> {
        return ViewBindingListItemDelegate.ViewHolder(binding)
    }
}
