/*
 * Binds a divider row by doing no work: the item and payloads are ignored, no view is changed and
 * no listener is set.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate

class DividerItemBinder : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    /**
     * Only the holder's viewBinding is read, so this binder works with any binding type and never
     * casts.
     */
    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        // A divider has nothing to bind
        holder.viewBinding
    }
}
