package nl.quavinia.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater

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

/**
 * Inline function to create a ViewBindingListItemDelegate with minimal boilerplate.
 * Use this when you want to create a delegate with a ViewBinding without having to
 * write out the full class.
 */
inline fun <reified ItemType: BaseListItem, VB: ViewBinding> viewBindingItemDelegate(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    crossinline onBind: VB.(ItemType) -> Unit = {},
): ViewBindingListItemDelegate<ItemType, VB, ViewBindingListItemDelegate.ViewHolder<VB>> {
    // isInstance matches ItemType and any subclass of it, so this delegate also claims subtype
    // items; a null item never matches. The view is inflated against the parent with attachToRoot
    // false, so it gets the parent's layout params and the list attaches it later. Payloads are
    // dropped, so every bind is a full bind.
    return ViewBindingListItemDelegate<ItemType, VB, ViewBindingListItemDelegate.ViewHolder<VB>>(
        isForViewType = { ItemType::class.java.isInstance(it) },
        viewBindingProvider = { viewGroup ->
            val inflater = LayoutInflater.from(viewGroup.context)
            bindingInflater(inflater, viewGroup, false)
        },
        viewHolderProvider = { binding ->
            ViewBindingListItemDelegate.ViewHolder(binding)
        },
        onBind = { item, viewHolder, _ ->
            onBind(viewHolder.viewBinding, item)
        }
    )
}

/**
 * Inline function to create a ViewBindingListItemDelegate with minimal boilerplate.
 * Use this when you want to create a delegate with a ViewBinding without having to
 * write out the full class.
 * This variant also provides access to payloads.
 */
inline fun <reified ItemType: BaseListItem, VB: ViewBinding> viewBindingItemDelegateWithPayload(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    crossinline onBind: (VB, ItemType, List<Any>) -> Unit
): ViewBindingListItemDelegate<ItemType, VB, ViewBindingListItemDelegate.ViewHolder<VB>> {
    // Same as viewBindingItemDelegate, except that the payload list reaches onBind exactly as
    // received, including when it is empty.
    return ViewBindingListItemDelegate<ItemType, VB, ViewBindingListItemDelegate.ViewHolder<VB>>(
        isForViewType = { ItemType::class.java.isInstance(it) },
        viewBindingProvider = { viewGroup ->
            val inflater = LayoutInflater.from(viewGroup.context)
            bindingInflater(inflater, viewGroup, false)
        },
        viewHolderProvider = { binding ->
            ViewBindingListItemDelegate.ViewHolder(binding)
        },
        onBind = { item, viewHolder, payloads ->
            onBind(viewHolder.viewBinding, item, payloads)
        }
    )
}

/**
 * Inline function to create a ViewBindingListItemDelegate with minimal boilerplate,
 * with support for a custom ViewHolder.
 * Use this when you want to create a delegate with a ViewBinding and a custom ViewHolder
 * without having to write out the full class.
 */
inline fun <reified ItemType: BaseListItem, VB: ViewBinding, VH: ViewBindingListItemDelegate.ViewHolder<VB>> customHolderViewBindingItemDelegate(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    noinline customViewHolderProvider: (VB) -> VH,
    crossinline onBind: VH.(ItemType) -> Unit = {},
): ViewBindingListItemDelegate<ItemType, VB, VH> {
    // The provider is handed over unchanged, which is why it is noinline, while onBind is
    // crossinline because it runs inside a lambda kept by the delegate. Payloads are dropped here
    // too.
    return ViewBindingListItemDelegate<ItemType, VB, VH>(
        isForViewType = { ItemType::class.java.isInstance(it) },
        viewBindingProvider = { viewGroup ->
            val inflater = LayoutInflater.from(viewGroup.context)
            bindingInflater(inflater, viewGroup, false)
        },
        viewHolderProvider = customViewHolderProvider,
        onBind = { item, viewHolder, _ ->
            onBind(viewHolder, item)
        }
    )
}

/**
 * Inline function to create a ViewBindingListItemDelegate with minimal boilerplate,
 * with support for a custom ViewHolder and payload.
 * Use this when you want to create a delegate with a ViewBinding and a custom ViewHolder
 * without having to write out the full class.
 */
inline fun <reified ItemType: BaseListItem, VB: ViewBinding, VH: ViewBindingListItemDelegate.ViewHolder<VB>> customHolderViewBindingItemDelegateWithPayload(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB,
    noinline customViewHolderProvider: (VB) -> VH,
    crossinline onBind: (VH, ItemType, List<Any>) -> Unit,
): ViewBindingListItemDelegate<ItemType, VB, VH> {
    // Joins the custom holder of customHolderViewBindingItemDelegate with the payload list of
    // viewBindingItemDelegateWithPayload; onBind takes the holder rather than the binding.
    return ViewBindingListItemDelegate<ItemType, VB, VH>(
        isForViewType = { ItemType::class.java.isInstance(it) },
        viewBindingProvider = { viewGroup ->
            val inflater = LayoutInflater.from(viewGroup.context)
            bindingInflater(inflater, viewGroup, false)
        },
        viewHolderProvider = customViewHolderProvider,
        onBind = { item, viewHolder, payloads ->
            onBind(viewHolder, item, payloads)
        }
    )
}
