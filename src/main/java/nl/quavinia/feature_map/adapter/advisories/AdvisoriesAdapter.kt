/*
 * Shows a list of advisories as title-and-subtitle rows and passes a tapped row's advisory to the
 * click callback given at construction. Lists are compared off the main thread through the shared
 * diff callback, which leaves the identity and content checks to the items themselves. A single
 * view-binding delegate inflates and binds the rows for AdvisoriesListItem entries.
 */
package nl.quavinia.feature_map.adapter.advisories

import android.view.LayoutInflater

import androidx.recyclerview.widget.DiffUtil

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.databinding.MapAdvisoriesListItemBinding

class AdvisoriesAdapter(
    onItemClickListener: (QuaviniaAdvisory) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    companion object {
        /**
         * A single instance in the companion object, shared by every adapter, holding no state of
         * its own.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }

    init {
        // Starts with an empty list rather than none, so the item count is zero until the first
        // real list arrives.
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<BaseListItem, _, _>(
                { it is AdvisoriesListItem },
                {
                    val inflater = LayoutInflater.from(it.context)
                    MapAdvisoriesListItemBinding.inflate(inflater, it, false)
                },
                { ViewBindingListItemDelegate.ViewHolder(it) },
                { item, holder, _ ->
                    item as AdvisoriesListItem
                    with(holder.viewBinding as MapAdvisoriesListItemBinding) {
                        // A null title or subtitle is shown as empty text, which also clears the
                        // text a recycled row showed before.
                        tvTitle.text = item.advisory.title ?: ""
                        tvDesc.text = item.advisory.subtitle ?: ""
                        // Set again on every bind so that a recycled row reports the advisory it
                        // shows now.
                        root.setOnClickListener {
                            onItemClickListener.invoke(item.advisory)
                        }
                    }
                }
            )
        )
    }
}
