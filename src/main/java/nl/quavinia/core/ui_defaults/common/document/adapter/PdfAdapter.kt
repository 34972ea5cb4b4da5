/*
 * Shows rendered PDF pages in a RecyclerView. One delegate binds each PdfPageItem by putting its
 * bitmap into the row's root view. Updated lists are diffed off the main thread with the shared
 * item callback, which leaves the identity and content checks to the items themselves.
 */
package nl.quavinia.core.ui_defaults.common.document.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.viewBindingItemDelegate
import nl.quavinia.core.databinding.FlightplanPdfPageListItemBinding
import nl.quavinia.core.ui_defaults.common.document.model.PdfPageItem

class PdfAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // The adapter starts with an empty list, and later setItems calls are diffed against it.
        setItems(listOf())
        delegatesManager
            .addDelegates(
                viewBindingItemDelegate<PdfPageItem, FlightplanPdfPageListItemBinding>(
                    FlightplanPdfPageListItemBinding::inflate
                ) { item ->
                    val binding = this
                    val page = item as PdfPageItem
                    // The binding's root is the image view itself, so the page bitmap fills the
                    // whole row.
                    binding.root.setImageBitmap(page.bitmap)
                }
            )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            // Rows are matched through each item's own areSame. When that is true,
            // areContentsTheSame then decides whether the row is rebound.
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }
}
