/*
 * Shows warning rows in a RecyclerView, where AsyncListDiffer works out list changes off the main
 * thread. A single delegate claims DjiWarningListItem rows and inflates their binding. On bind it
 * sets the title and the icon, and tints the icon's background with the already resolved color.
 * The diff callback leaves both identity and content checks to BaseListItem's own methods.
 */
package nl.quavinia.dji.ui.warnings.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.feature_dji.databinding.DjiWarningListItemBinding

class DjiWarningsAdapter : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // Starts with an empty list so the adapter shows no rows until the first submission.
        items = emptyList()
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                isForViewType = DjiWarningListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    DjiWarningListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                onBind = { item: BaseListItem, holder, _ ->
                    item as DjiWarningListItem
                    val binding = holder.viewBinding as DjiWarningListItemBinding
                    binding.tvTitle.text = item.title
                    binding.ivIcon.setImageResource(item.icon)
                    binding.ivIcon.backgroundTintList = ColorStateList.valueOf(item.bgColor)
                }
            )
        )
    }

    companion object {
        /**
         * Row identity and change detection follow however each item type defines areSame and
         * areContentsTheSame.
         */
        private val diffCallback :DiffUtil.ItemCallback<BaseListItem> =
            object : DiffUtil.ItemCallback<BaseListItem>() {
                override fun areItemsTheSame(
                    oldItem: BaseListItem,
                    newItem: BaseListItem
                ): Boolean = oldItem.areSame(newItem)

                override fun areContentsTheSame(
                    oldItem: BaseListItem,
                    newItem: BaseListItem
                ): Boolean = oldItem.areContentsTheSame(newItem)
            }
    }
}
