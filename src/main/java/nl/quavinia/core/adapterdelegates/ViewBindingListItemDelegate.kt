package nl.quavinia.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter delegate that makes use of ViewBinding.
 *
 * @param VB The specific type of ViewBinding used.
 * @param isForViewType Lambda / function reference to check if this
 * delegate is for the item in the list at the given position
 * @param viewBindingProvider Lambda / function reference to provide the ViewBinding
 * @param viewHolderProvider Lambda / function reference to provide the ViewHolder
 * @param onBind Lambda / function reference for onBindViewHolder
 */
class ViewBindingListItemDelegate<ItemType : BaseListItem, VB : ViewBinding, VH : ViewBindingListItemDelegate.ViewHolder<VB>>(
    isForViewType: (BaseListItem) -> Boolean,
    private val viewBindingProvider: (parent: ViewGroup) -> VB,
    private val viewHolderProvider: (viewBinding: VB) -> VH,
    private val onBind: (ItemType, VH, List<Any>) -> Unit,
) : BaseListItemDelegate<ItemType, VH>() {
    private val isForViewTypePredicate = isForViewType

    /**
     * This is open so viewHolderProvider can return a subclass with extra state; the binding's
     * root becomes the item view.
     */
    open class ViewHolder<VB : ViewBinding>(val viewBinding: VB) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The predicate must accept only ItemType instances, because the base class casts accepted
     * items without checking.
     */
    override fun isForViewType(item: BaseListItem): Boolean {
        return isForViewTypePredicate(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        // A new binding is created per holder and then reused each time that holder is rebound.
        val binding = viewBindingProvider(parent)
        return viewHolderProvider(binding)
    }

    override fun onBindViewHolder(
        item: ItemType,
        holder: VH,
        payloads: List<Any>
    ) {
        // Payloads pass through unchanged, so onBind must handle both empty and partial-change
        // lists.
        onBind(item, holder, payloads)
    }
}
