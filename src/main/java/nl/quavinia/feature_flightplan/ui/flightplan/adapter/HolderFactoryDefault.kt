package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.viewbinding.ViewBinding
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate

/**
 * Produces a fresh ViewBindingListItemDelegate.ViewHolder for each binding passed in, with no
 * state kept between calls.
 */
object HolderFactoryDefault : (ViewBinding) -> ViewBindingListItemDelegate.ViewHolder<*> {

    override fun invoke(binding: ViewBinding): ViewBindingListItemDelegate.ViewHolder<*> {
        return ViewBindingListItemDelegate.ViewHolder(binding)
    }
}
