/*
 * Shows an incident's details as a RecyclerView list with three row kinds: two-text rows, status
 * rows and header-with-details rows. Lists passed to setItems are diffed by the AsyncListDiffer
 * behind the base class. That differ uses the companion's callback, which leaves both the identity
 * check and the content check to the items themselves. For each position, the delegates manager
 * picks the delegate whose isForViewType accepts the item. That delegate inflates its own binding,
 * wraps it in a plain view holder and copies the item's fields onto the views.
 */
package nl.quavinia.feature_flightplan.ui.incidents.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.items.DualTextListItem
import nl.quavinia.core.adapterdelegates.items.StatusListItem
import nl.quavinia.core.databinding.CoreDualTextListItemBinding
import nl.quavinia.core.databinding.CoreStatusListItemBinding
import nl.quavinia.feature_flightplan.databinding.IncidentHeaderDetailsListItemBinding
import nl.quavinia.feature_flightplan.ui.incidents.model.items.HeaderDetailsListItem

internal class IncidentInfoAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(
    diffCallback
) {
    companion object {
        /**
         * Kept in the companion so it exists before the superclass constructor receives it, and so
         * every adapter instance shares one callback.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<BaseListItem>() {
                override fun areItemsTheSame(
                    oldItem: BaseListItem,
                    newItem: BaseListItem
                ): Boolean {
                    // A true result lets DiffUtil treat the row as the same entry, so it can move
                    // or update it instead of removing one row and inserting another; the rule
                    // itself comes from BaseListItem.areSame.
                    return oldItem.areSame(newItem)
                }

                override fun areContentsTheSame(
                    oldItem: BaseListItem,
                    newItem: BaseListItem
                ): Boolean {
                    // DiffUtil asks this only for pairs that areItemsTheSame already matched, and
                    // a false result makes that row bind again with newItem's values.
                    return oldItem.areContentsTheSame(newItem)
                }
            }
    }

    init {
        // Submits an empty list first, so the adapter reports zero rows until a caller supplies
        // items.
        setItems(emptyList())

        // Each delegate inflates with attachToRoot set to false because RecyclerView adds every
        // row view to its parent itself. The status delegate sets the background and text color on
        // each bind, so a recycled view never keeps styling from an earlier status.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<DualTextListItem, CoreDualTextListItemBinding,
                ViewBindingListItemDelegate.ViewHolder<CoreDualTextListItemBinding>>(
                isForViewType = { item -> item is DualTextListItem },
                viewBindingProvider = { parent ->
                    CoreDualTextListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                onBind = { item, vh, _ ->
                    vh.viewBinding.tvLeft.setText(item.title)
                    vh.viewBinding.tvRight.setText(item.value)
                }
            ),
            ViewBindingListItemDelegate<StatusListItem, CoreStatusListItemBinding,
                ViewBindingListItemDelegate.ViewHolder<CoreStatusListItemBinding>>(
                isForViewType = { item -> item is StatusListItem },
                viewBindingProvider = { parent ->
                    CoreStatusListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                onBind = { item, vh, _ ->
                    vh.viewBinding.tvTitle.setText(item.title)

                    vh.viewBinding.tvValue.setText(item.status)
                    vh.viewBinding.tvValue.setBackgroundResource(item.statusBg)
                    vh.viewBinding.tvValue.setTextColor(item.statusTextColor)
                }
            ),
            ViewBindingListItemDelegate<HeaderDetailsListItem, IncidentHeaderDetailsListItemBinding,
                ViewBindingListItemDelegate.ViewHolder<IncidentHeaderDetailsListItemBinding>>(
                isForViewType = { item -> item is HeaderDetailsListItem },
                viewBindingProvider = { parent ->
                    IncidentHeaderDetailsListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                onBind = { item, vh, _ ->
                    vh.viewBinding.tvHeader.setText(item.header)
                    vh.viewBinding.tvDetails.setText(item.details)
                }
            ),
        )
    }
}
