/*
 * Shows a list of advisory detail rows in a RecyclerView, with list updates diffed in the
 * background by the async list differ. A single delegate handles AdvisoryDetailListItem entries:
 * it inflates the row binding and writes each detail's name and text into the title and
 * description views.
 */
package nl.quavinia.feature_map.bottom_sheets.advisory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.feature_map.bottom_sheets.advisory.adapter.model.AdvisoryDetailListItem
import nl.quavinia.feature_map.databinding.MapAdvisoryDetailListItemBinding

class AdvisoryDetailsAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // The differ starts with an empty list, so the item count is zero until items are
        // assigned.
        items = emptyList()
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<BaseListItem, _, _>(
                isForViewType = { it is AdvisoryDetailListItem },
                viewBindingProvider = { parent: ViewGroup ->
                    MapAdvisoryDetailListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, viewHolder, _ ->
                    with(viewHolder.viewBinding as MapAdvisoryDetailListItemBinding) {
                        // This cast cannot fail, because isForViewType sends only
                        // AdvisoryDetailListItem entries to this binder.
                        item as AdvisoryDetailListItem
                        // A null name or text becomes an empty string, which clears any text left
                        // over from a recycled row.
                        tvTitle.text = item.detail.name.orEmpty()
                        tvDesc.text = item.detail.text.orEmpty()
                    }
                }
            )
        )
    }

    companion object {
        /**
         * Identity and content checks are handed to the items themselves, so each BaseListItem
         * subtype defines its own equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ) = oldItem.areSame(newItem)

            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean = oldItem.areContentsTheSame(newItem)
        }
    }
}
