/*
 * Wraps any view binding in a plain ViewBindingListItemDelegate.ViewHolder; as a stateless
 * singleton it can be shared freely.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.viewbinding.ViewBinding
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate

object ViewHolderFactory : (ViewBinding) -> ViewBindingListItemDelegate.ViewHolder<ViewBinding> {
    override fun invoke(binding: ViewBinding): ViewBindingListItemDelegate.ViewHolder<ViewBinding> {
        return ViewBindingListItemDelegate.ViewHolder(binding)
    }
}
