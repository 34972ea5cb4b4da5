/*
 * Displays a list of titled settings blocks, each holding its own nested RecyclerView of settings
 * rows driven by a DjiSettingsAdapter. The diff callback decides what changed between lists. When
 * only a block's inner settings list differs, it sends that list as a payload, so binding
 * refreshes the existing nested adapter instead of rebuilding the block.
 */
package nl.quavinia.dji.ui.settings.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSettingsAction
import nl.quavinia.feature_dji.databinding.DjiSettingsBlockListItemBinding

/**
 * onEvent is not kept as a field; it is handed to every nested DjiSettingsAdapter created during a
 * full bind.
 */
class DjiSettingsBlockAdapter(onEvent: (DjiSettingsAction) -> Unit) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areContentsTheSame(newItem)

            // DiffUtil asks for a payload only for items judged the same but with changed
            // contents. If a block's title changed while settingsItems stayed equal, this returns
            // null and the block gets a full rebind; if settingsItems differ, the new list becomes
            // the payload.
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
                return if (oldItem is BlockSettingsListItem && newItem is BlockSettingsListItem) {
                    if (oldItem.settingsItems != newItem.settingsItems) {
                        // Only the changed inner settings list is passed on as payload
                        newItem.settingsItems
                    } else null
                } else null
            }
        }
    }

    init {
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<BlockSettingsListItem, DjiSettingsBlockListItemBinding, ViewBindingListItemDelegate.ViewHolder<DjiSettingsBlockListItemBinding>>(
                isForViewType = { item -> item is BlockSettingsListItem },
                viewBindingProvider = { parent ->
                    DjiSettingsBlockListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                viewHolderProvider = { viewBinding -> ViewBindingListItemDelegate.ViewHolder(viewBinding) },
                onBind = { item, holder, payloads ->
                    val viewBinding = holder.viewBinding as DjiSettingsBlockListItemBinding
                    if (payloads.isNotEmpty()) {
                        // This cast depends on an earlier full bind of this holder having attached
                        // a DjiSettingsAdapter to rvItems.
                        val settingsAdapter =
                            viewBinding.rvItems.adapter as DjiSettingsAdapter
                        // Partial update: reuse the existing inner adapter
                        settingsAdapter.setItems(item.settingsItems)
                        // Returning here keeps the current title and inner adapter untouched.
                        return@ViewBindingListItemDelegate
                    }

                    val settingsAdapter = DjiSettingsAdapter(onEvent)
                    viewBinding.tvBlockTitle.text =
                        viewBinding.tvBlockTitle.context.getString(item.titleRes)
                    viewBinding.rvItems.adapter = settingsAdapter
                    val settingsAdapter2 =
                        viewBinding.rvItems.adapter as DjiSettingsAdapter
                    settingsAdapter2.setItems(item.settingsItems)
                }
            )
        )
    }
}
