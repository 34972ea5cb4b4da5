package nl.quavinia.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Abstract base class for `AdapterDelegate` implementations.
 *
 * This delegate uses `BaseListItem` as the view type and overrides [isForViewType] to check
 * compatibility with items from the list instead of a viewType, simplifying integration with
 * `AdapterDelegatesManager`.
 */
abstract class BaseListItemDelegate<T : BaseListItem, VH : RecyclerView.ViewHolder> : AdapterDelegate<List<BaseListItem>>() {
    /**
     * Checks if this delegate should handle the given `item`.
     *
     * @param item The `BaseListItem` to check.
     * @return `true` if this delegate should handle the item, `false` otherwise.
     */
    protected abstract fun isForViewType(item: BaseListItem): Boolean

    /**
     * Accesses the `isForViewType` method with [position] to check
     * if this delegate should handle the item.
     *
     * @param items The list of `BaseListItem` instances.
     * @param position The index of the item in the list.
     * @return `true` if this delegate should handle the item at [position], `false` otherwise.
     */
    override fun isForViewType(items: List<BaseListItem>, position: Int): Boolean {
        // The position indexes the full list, so an out-of-range position throws from List.get
        // rather than returning false.
        return isForViewType(items[position])
    }

    /**
     * Creates a view holder.
     *
     * @param parent The parent `ViewGroup`.
     * @return A new instance of the view holder.
     */
    abstract override fun onCreateViewHolder(parent: ViewGroup): VH

    /**
     * Casts the item and view holder to [T] and [VH] before calling the actual [onBindViewHolder].
     *
     * @param items The list of `BaseListItem` instances.
     * @param position The index of the item to bind, cast to [T].
     * @param holder The [RecyclerView.ViewHolder] cast to [VH].
     * @param payloads list of payloads for partial changes
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<BaseListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Both casts are unchecked because T and VH are erased, so a mismatched item or holder
        // passes here and fails with ClassCastException only where the subclass uses it. Correct
        // binding therefore relies on isForViewType accepting only T items and onCreateViewHolder
        // returning VH. An empty payloads list means a full bind.
        onBindViewHolder(items[position] as T, holder as VH, payloads)
    }

    /**
     * Binds the given `BaseListItem` to the view holder.
     *
     * @param item The `BaseListItem` to bind.
     * @param holder The view holder to bind the item to.
     * @param payloads list of payloads for partial changes.
     */
    protected abstract fun onBindViewHolder(item: T, holder: VH, payloads: List<Any>)
}
