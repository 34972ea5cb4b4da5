package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.viewbinding.ViewBinding
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate

/**
 * Stateless singleton that wraps any binding in a plain holder, so one instance can serve every
 * Value row.
 */
object ValueHolderFactory : (ViewBinding) -> ViewBindingListItemDelegate.ViewHolder<ViewBinding> {
    override fun invoke(binding: ViewBinding): ViewBindingListItemDelegate.ViewHolder<ViewBinding> {
        return ViewBindingListItemDelegate.ViewHolder(binding)
    }
}
