/*
 * Shows checklist items in a RecyclerView and lets the user reorder them by dragging or remove
 * them by swiping, reporting each change back through constructor callbacks. The item list is held
 * by an AsyncListDiffer, and row changes are worked out through diffCallback, which defers to each
 * item's own comparison methods. onItemMove and onItemDismiss each copy the current list, change
 * the copy, submit it with setItems, and then invoke the matching callback. onDrop only forwards
 * to onItemDrop.
 */
package nl.quavinia.feature_library.ui.checklists.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.viewBindingItemDelegate
import nl.quavinia.core.databinding.CoreDescListItemBinding
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import java.util.Collections

class ChecklistDetailsAdapter(
    onItemClickListener: (QuaviniaChecklistItem) -> Unit,
    private val onItemMoved: (List<QuaviniaChecklistItem>) -> Unit,
    private val onItemDrop: () -> Unit,
    private val onItemDismissed: (position: Int) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {


    init {
        setItems(emptyList())

        delegatesManager.addDelegates(
            viewBindingItemDelegate<ChecklistItemListItem, CoreDescListItemBinding>(
                { _, parent: ViewGroup, _ ->
                    CoreDescListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            ) { item ->
                with(this) {

                    tvTitle.text = item.title
                    tvDesc.text = item.desc

                    ivIcon.apply {
                        background = null
                        setPadding(0, 0, 0, 0)
                        // Background and padding are cleared on every bind so a recycled holder
                        // starts from a bare icon view before loadImage applies this item's
                        // source, placeholder and background.
                        loadImage(item.iconSrc, item.iconPlaceholderRes, item.iconBg)
                    }

                    // The click hands out the wrapped QuaviniaChecklistItem, not the row model.
                    root.setOnClickListener { onItemClickListener(item.item) }
                }

            }
        )
    }


    fun onItemMove(fromPosition: Int, toPosition: Int) {
        var fromPos = fromPosition
        val toPos = toPosition
        // toMutableList makes a new list, so the differ's current list is never changed in place.
        items.toMutableList().apply {
            // Adjacent swaps move one element and shift the ones between it and the target, e.g.
            // from 1 to 3 on [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B].
            if (fromPos < toPos) {
                for (i in fromPos until toPos) {
                    Collections.swap(this, i, i + 1)
                }
            } else {
                for (i in fromPos downTo toPos + 1) {
                    Collections.swap(this, i, i - 1)
                }
            }

            setItems(this)
            // The cast assumes every row is a ChecklistItemListItem, which holds while it is the
            // only delegate registered.
            onItemMoved(this.map { (it as ChecklistItemListItem).item })
        }
    }

    fun onItemDismiss(position: Int) {
        items.toMutableList().apply {
            // A position outside the list throws IndexOutOfBoundsException before any callback
            // runs.
            removeAt(position)
            setItems(this)
            onItemDismissed(position)
        }
    }

    fun onDrop() {
        onItemDrop()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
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
