/*
 * Shows layer toggles as switch rows in a RecyclerView, and AsyncListDiffer diffs each submitted
 * list off the main thread. A single delegate binds TogglesListItem entries to the switch row
 * layout. A row click hands the bound toggle to the constructor callback. The adapter never
 * changes its items itself, so a new list must be submitted for the rows to show a new state.
 */
package nl.quavinia.feature_map.bottom_sheets.style.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.databinding.CoreSwitchListItemBinding
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.feature_map.bottom_sheets.style.adapter.model.TogglesListItem

class TogglesAdapter(
    private val onToggleChecked: (toggle: LayerToggle) -> Unit,
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // Starts with an empty list, so no rows are shown until a caller sets items.
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<BaseListItem, _, _>(
                TogglesListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    CoreSwitchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                { item, holder, _ ->
                    with((item as TogglesListItem)) {
                        with(holder.viewBinding as CoreSwitchListItemBinding) {
                            tvTitle.text = toggle.name
                            // The switch is set from the item on each bind, so it shows the state
                            // held in the submitted list.
                            switchValue.isChecked = toggle.isChecked
                            // Only items with an image resource set the icon. Its tint is cleared
                            // so the drawable keeps its own colours.
                            imageRes?.let {
                                ivIcon.setImageResource(it)
                                ImageViewCompat.setImageTintList(
                                    ivIcon,
                                    null
                                )
                            }

                            // The listener is set again on every bind, so it captures the toggle
                            // of the item now bound to this holder.
                            vMask.setOnClickListener {
                                onToggleChecked(toggle)
                            }
                        }
                    }
                }
            )
        )
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<BaseListItem> =
            object : DiffUtil.ItemCallback<BaseListItem>() {
                override fun areItemsTheSame(
                    oldItem: BaseListItem,
                    newItem: BaseListItem
                ): Boolean {
                    // The identity and content checks are left to each BaseListItem's own methods.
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
