/*
 * Shows detail rows in a RecyclerView by handing each BaseListItem to one of two view-binding
 * delegates: plain title/value rows, and status rows whose value also gets a colour and
 * background. New lists come in through the inherited setItems, and AsyncListDiffer compares them
 * on a background thread with the shared diffCallback before updating rows. The Context is used
 * only to resolve status text colours.
 */
package nl.quavinia.feature_library.ui.base.details.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.feature_library.databinding.LibraryDetailsListItemBinding
import nl.quavinia.feature_library.databinding.LibraryDetailsStatusListItemBinding

internal class DetailsAdapter(
    private val context: Context
) : AsyncListDifferDelegationAdapter<BaseListItem>(
    diffCallback
) {
    init {
        // Starts from an empty list, so the item count is zero until the first real list arrives,
        // and that list is then diffed against no rows.
        setItems(emptyList())
        // The two delegates match separate classes, so their order does not change which one binds
        // a row; a BaseListItem of any other class matches neither.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<BaseListItem, LibraryDetailsListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibraryDetailsListItemBinding>>(
                isForViewType = { it is DetailsListItem },
                viewBindingProvider = { parent: ViewGroup ->
                    LibraryDetailsListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, _ ->
                    with(holder.viewBinding as LibraryDetailsListItemBinding) {
                        // This is only reached for items this delegate's isForViewType accepted,
                        // so the cast holds and smart-casts item for the lines below.
                        item as DetailsListItem
                        tvTitle.text = item.title
                        tvValue.text = item.value
                    }
                }
            ),
            ViewBindingListItemDelegate<BaseListItem, LibraryDetailsStatusListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibraryDetailsStatusListItemBinding>>(
                isForViewType = { it is DetailsStatusListItem },
                viewBindingProvider = { parent: ViewGroup ->
                    LibraryDetailsStatusListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, _ ->
                    with(holder.viewBinding as LibraryDetailsStatusListItemBinding) {
                        item as DetailsStatusListItem
                        tvTitle.text = item.title
                        tvValue.text = item.value

                        // textColor is a colour resource id resolved through the Context, not a
                        // packed ARGB value.
                        tvValue.setTextColor(
                            context.getColor(item.textColor)
                        )

                        // Colour and background are set on every bind because holders are
                        // recycled; skipping either would leave a previous row's styling on the
                        // view.
                        tvValue.setBackgroundResource(
                            item.bgRes
                        )
                    }
                }
            )
        )
    }

    companion object {

        /**
         * One callback in the companion serves every adapter instance, and both checks defer to
         * the items' own BaseListItem methods.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<BaseListItem>() {
                override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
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
}
