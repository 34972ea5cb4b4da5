/*
 * Shows DjiPackage entries as icon-and-title rows in a RecyclerView. Tapping a row passes its
 * DjiPackage to the constructor callback. New lists are diffed off the main thread through
 * diffCallback. The one delegate, registered in init, binds only DjiPackageListItem entries.
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.databinding.CoreIconListItemBinding
import nl.quavinia.data.models.dji_package.DjiPackage

@Suppress("UNCHECKED_CAST")
class DjiPackageAdapter(private val onItemClickListener: (djiPackage: DjiPackage) -> Unit) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    companion object {
        /**
         * Both checks defer to the items' own BaseListItem methods, so those methods decide which
         * rows update or animate.
         */
        private val diffCallback: DiffUtil.ItemCallback<BaseListItem> = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }

    init {
        // Starts with zero rows until a caller sets items.
        items = listOf()
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                DjiPackageListItem::class.java::isInstance,
                { parent -> CoreIconListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
                { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                { item: BaseListItem, holder, _ ->
                    val holderItem = item as DjiPackageListItem
                    // These casts hold because the delegate's predicate admits only
                    // DjiPackageListItem and its inflater always builds CoreIconListItemBinding.
                    with(holder.viewBinding as CoreIconListItemBinding) {
                        tvTitle.text = holderItem.title
                        ivIcon.setImageDrawable(holderItem.icon)
                        // Clears any tint so the drawable keeps its own colors.
                        ivIcon.imageTintList = null
                        // Set on every bind, so a recycled row reports the package it currently
                        // shows.
                        root.setOnClickListener { onItemClickListener(holderItem.djiPackage) }
                    }
                }
            ),
        )
    }
}
