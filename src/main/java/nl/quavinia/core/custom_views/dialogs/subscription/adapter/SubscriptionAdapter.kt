/*
 * Shows BaseListItem rows in a RecyclerView and binds each SubscriptionFeatureListItem's title
 * into an inflated layout. AsyncListDiffer compares each new list with the old one on a background
 * thread.
 */
package nl.quavinia.core.custom_views.dialogs.subscription.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.viewBindingItemDelegate
import nl.quavinia.core.databinding.CoreSubscriptionFeatureListItemBinding

internal class SubscriptionAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {
    init {
        // Sets an empty starting list, and later lists are diffed against it.
        setItems(emptyList())
        // Registers a single delegate, for SubscriptionFeatureListItem. The binding is inflated
        // with attachToRoot false because RecyclerView attaches the row view itself.
        delegatesManager.addDelegates(
            viewBindingItemDelegate<SubscriptionFeatureListItem, CoreSubscriptionFeatureListItemBinding>(
                { inflater, parent, _ ->
                    CoreSubscriptionFeatureListItemBinding.inflate(inflater, parent, false)
                }
            ) { listItem ->
                tvTitle.text = listItem.title
            }
        )
    }

    companion object {
        /**
         * Defers identity and content checks to the items. A match by identity with different
         * content updates the row in place instead of removing and reinserting it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {

            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean = oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean = oldItem.areContentsTheSame(newItem)
        }
    }
}
