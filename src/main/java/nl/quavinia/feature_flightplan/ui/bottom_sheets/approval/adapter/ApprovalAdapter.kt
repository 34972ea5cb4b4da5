/*
 * Displays the approval bottom sheet's list in a RecyclerView, choosing one of four view-binding
 * delegates for each item by its runtime type. Callers assign lists of BaseListItem to the items
 * property. The async differ compares each new list with the previous one using the companion diff
 * callback, then dispatches only the changes. Each delegate inflates its own layout, wraps it in a
 * ViewBindingListItemDelegate.ViewHolder, and on bind casts the binding and the item back to the
 * concrete types its type check accepted.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.databinding.CoreStatusListItemBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanApprovalReasonListItemBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanApprovalSpacerListItemBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanApprovalValueListItemBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalReasonListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalSpacerListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalStatusListItem
import nl.quavinia.feature_flightplan.ui.bottom_sheets.approval.adapter.items.ApprovalValueListItem

class ApprovalAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {
    init {
        // Starts with an empty list so the adapter has a defined item count before the first real
        // list is assigned.
        items = listOf()

        // The delegates match on item class with is-checks, so an item that none of these four
        // classes covers has no delegate to render it.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                isForViewType = { it is ApprovalReasonListItem },
                viewBindingProvider = { parent ->
                    FlightplanApprovalReasonListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item: BaseListItem, holder, _ ->
                    with(holder.viewBinding as FlightplanApprovalReasonListItemBinding) {
                        // This cast and the binding cast above only hold because isForViewType
                        // admitted ApprovalReasonListItem items for this delegate alone.
                        tvValue.text = (item as ApprovalReasonListItem).reason
                    }
                }
            ),

            ViewBindingListItemDelegate(
                isForViewType = { it is ApprovalSpacerListItem },
                viewBindingProvider = { parent ->
                    FlightplanApprovalSpacerListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { _: BaseListItem, _, _ -> }
            ),

            ViewBindingListItemDelegate(
                isForViewType = { it is ApprovalStatusListItem },
                viewBindingProvider = { parent ->
                    CoreStatusListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item: BaseListItem, holder, _ ->
                    with(holder.viewBinding as CoreStatusListItemBinding) {
                        // The cast smart-casts item for the rest of this block, which is why the
                        // next three lines read its fields without casting again.
                        tvTitle.setText((item as ApprovalStatusListItem).title)
                        tvValue.setText(item.status)
                        // setBackgroundResource takes a resource id, so statusBg must reference a
                        // drawable or color resource, not a raw color value.
                        tvValue.setBackgroundResource(item.statusBg)
                        tvValue.setTextColor(item.statusTextColor)
                    }
                }
            ),

            ViewBindingListItemDelegate(
                isForViewType = { it is ApprovalValueListItem },
                viewBindingProvider = { parent ->
                    FlightplanApprovalValueListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item: BaseListItem, holder, _ ->
                    with(holder.viewBinding as FlightplanApprovalValueListItemBinding) {
                        // This bare cast statement only smart-casts item for the following lines;
                        // if the type were wrong it would throw here.
                        item as ApprovalValueListItem
                        tvTitle.setText(item.title)
                        tvValue.text = item.value
                    }
                }
            )
        )
    }

    companion object {
        /**
         * Shared by every instance of the adapter. Identity and content checks are delegated to
         * the items themselves, so each BaseListItem subclass decides what counts as the same row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areSame(newItem)
            }

            // Checked only for pairs that areItemsTheSame matched. A false result rebinds the
            // existing row instead of treating it as a removal plus an insertion.
            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }
}
