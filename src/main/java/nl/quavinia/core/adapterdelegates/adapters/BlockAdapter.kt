/*
 * Shows a list of blocks, each with an optional title and its own nested list driven by a
 * SearchAdapter. Items go through AsyncListDiffer, which uses the shared diffCallback to decide
 * which rows changed. A full bind builds a fresh nested adapter and fills it. A payload bind
 * reuses the nested adapter already attached to the row and only replaces its items.
 */
package nl.quavinia.core.adapterdelegates.adapters

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.items.BlockListItem
import nl.quavinia.core.adapterdelegates.viewBindingItemDelegateWithPayload
import nl.quavinia.core.databinding.CoreBlockListItemBinding

/**
 * onItemClickListener is never called here; it is passed to every nested SearchAdapter created on
 * a full bind.
 */
class BlockAdapter<T>(
    onItemClickListener: (T) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        items = emptyList()
        delegatesManager.addDelegates(
            viewBindingItemDelegateWithPayload<BlockListItem<*>, CoreBlockListItemBinding>(
                CoreBlockListItemBinding::inflate
            ) { viewBinding, item, payloads ->
                if (payloads.isEmpty().not()) {
                    // Payload update: only the inner items changed, reuse the existing adapter
                    (viewBinding.rvItems.adapter as SearchAdapter<*>).items = item.items
                } else {
                    // The payload branch casts rvItems.adapter to SearchAdapter, so it relies on
                    // this full bind having already run on the same view holder.
                    val adapter = SearchAdapter<T>(onItemClickListener)

                    with(viewBinding) {
                        // An empty title sets isVisible to false, so the title view is GONE and
                        // takes no space.
                        tvBlockTitle.isVisible = item.title.isNotEmpty()
                        tvBlockTitle.text = item.title
                        rvItems.adapter = adapter
                        (rvItems.adapter as SearchAdapter<*>).items = item.items
                    }
                }
            }
        )
    }

    companion object {
        /**
         * One callback object, held in the companion, serves every BlockAdapter instance. Identity
         * and content checks are left to BaseListItem's own methods.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            // A non-null payload sends the bind down the branch that only swaps the inner items.
            // Null means a full rebind, which also happens when the two items are not both
            // BlockListItem, their items are equal, or their titles differ.
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
                return if (oldItem is BlockListItem<*> && newItem is BlockListItem<*>) {
                    // For example, with the same title and changed items the new items become the
                    // payload. A changed title returns null, so the full bind updates
                    // tvBlockTitle.
                    if (oldItem.items != newItem.items && oldItem.title == newItem.title) {
                        newItem.items
                    } else {
                        null
                    }
                } else null
            }
        }
    }
}
