/*
 * Shows checklists as RecyclerView rows, with list diffs computed off the main thread by
 * AsyncListDifferDelegationAdapter. A single delegate handles DjiChecklistListItem entries: it
 * inflates the status row layout, wraps it in a view holder and binds the item's text, colours and
 * a click that hands its checklist to onItemClick. Row identity and content checks are passed on
 * to BaseListItem's own areSame and areContentsTheSame.
 */
package nl.quavinia.dji.ui.checklists.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.feature_dji.databinding.DjiStatusListItemBinding

class DjiChecklistsAdapter(
    private val onItemClick: (QuaviniaChecklist) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                DjiChecklistListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiStatusListItemBinding.inflate(inflater, parent, false)
                },
                { binding: ViewBinding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                { listItem: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<ViewBinding>, _: List<Any> ->
                    val item = listItem as DjiChecklistListItem
                    val binding = holder.viewBinding as DjiStatusListItemBinding
                    binding.tvTitle.text = item.name
                    binding.ivIcon.setImageResource(R.drawable.core_ic_checklists)
                    // statusBg is a drawable resource id, while statusTextColor must be a resolved
                    // colour int, not a resource id.
                    binding.tvValue.setBackgroundResource(item.statusBg)
                    binding.tvValue.setTextColor(item.statusTextColor)
                    binding.tvValue.text = item.statusText
                    binding.tvDesc.text = item.type
                    // The listener is set again on every bind, so a recycled row reports the
                    // checklist of its current item.
                    binding.root.setOnClickListener { onItemClick(item.checklist) }
                },
            ),
        )
    }

    companion object {

        /**
         * Kept in the companion so it already exists when it is passed to the superclass
         * constructor.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem,
            ) = oldItem.areSame(newItem)

            // DiffUtil asks this only for pairs that areItemsTheSame accepted; returning false
            // makes the row rebind.
            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem,
            ) = oldItem.areContentsTheSame(newItem)
        }
    }
}
