/*
 * Fills a document row from a DocumentItem, showing an empty title when the name is null and
 * hiding the subtitle when the size is null. Payloads are ignored, so each bind rewrites every
 * field.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import androidx.core.view.isVisible
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanDocumentItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DocumentItem

/**
 * Binds a DocumentItem row; clicking anywhere on the row passes that document's id to
 * onFileClickedListener.
 */
class DocumentItemBinder(
    private val onFileClickedListener: (item: String) -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    override fun invoke(
        item: BaseListItem,
        holder: ViewBindingListItemDelegate.ViewHolder<*>,
        payloads: List<Any>
    ) {
        // Assumes the delegate only pairs DocumentItem with a FlightplanDocumentItemBinding;
        // otherwise the casts throw.
        with(holder.viewBinding as FlightplanDocumentItemBinding) {
            val document = item as DocumentItem
            tvTitle.text = document.name ?: ""
            // Visibility is reset on every bind, so a recycled row that showed a size hides it
            // when size is null.
            tvSubtitle.isVisible = document.size != null
            tvSubtitle.text = document.size
            // The listener is reset on each bind, so the callback uses the id of the document now
            // shown.
            root.setOnClickListener { onFileClickedListener(document.id) }
        }
    }

}
