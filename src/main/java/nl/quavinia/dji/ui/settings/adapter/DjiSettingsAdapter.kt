/*
 * Shows a mixed list of settings rows (switches, drop-down selects, action buttons, read-only
 * values and section headers) in a RecyclerView and reports user input through one onEvent
 * callback. New lists are diffed by the AsyncListDiffer base, which uses the items' own identity
 * and content checks. Switch and select rows get a payload when only their value changes, so their
 * binds can skip the title work. Each row type has a delegate that matches by item class, inflates
 * its view binding and binds it. Select rows open a PopupMenu built by showPopup, and all row
 * titles are read from string resources through the row view's context.
 */
package nl.quavinia.dji.ui.settings.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate.ViewHolder
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.dji.ui.settings.model.ActionListItem
import nl.quavinia.dji.ui.settings.model.DjiSettingsAction
import nl.quavinia.dji.ui.settings.model.SectionListItem
import nl.quavinia.dji.ui.settings.model.SelectListItem
import nl.quavinia.dji.ui.settings.model.SwitchListItem
import nl.quavinia.dji.ui.settings.model.ValueListItem
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.DjiSettingsActionListItemBinding
import nl.quavinia.feature_dji.databinding.DjiSettingsSectionListItemBinding
import nl.quavinia.feature_dji.databinding.DjiSettingsSelectListItemBinding
import nl.quavinia.feature_dji.databinding.DjiSettingsSwitchListItemBinding
import nl.quavinia.feature_dji.databinding.DjiSettingsValueListItemBinding

/**
 * onEvent is not kept as a property; the bind lambdas and the listeners they attach capture it and
 * call it.
 */
class DjiSettingsAdapter(onEvent: (DjiSettingsAction) -> Unit) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    companion object {
        /**
         * Identity and content equality come from the BaseListItem implementations; this callback
         * only adds payload choice on top of them.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(
                oldItem: BaseListItem, newItem: BaseListItem
            ): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: BaseListItem, newItem: BaseListItem
            ): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            /*
            Payload changes for select or switch component as they are responsible for value changes
             */
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? = when {
                // For example, a switch going from false to true yields the payload true, and a
                // select changing from "Auto" to "Manual" yields "Manual"; any other change
                // returns null, which asks for a full rebind with no payload.
                oldItem is SwitchListItem && newItem is SwitchListItem && oldItem.isChecked != newItem.isChecked -> newItem.isChecked
                oldItem is SelectListItem && newItem is SelectListItem && oldItem.selectTitle != newItem.selectTitle -> newItem.selectTitle
                else -> null
            }
        }
    }

    init {
        // Starts the adapter with an empty list, so it shows no rows until the first list is
        // submitted.
        items = emptyList()

        // Each delegate's first lambda matches one concrete item class, and the five classes
        // tested differ, so each item maps to a single row layout.
        delegatesManager.addDelegates(

            // Switch Button
            ViewBindingListItemDelegate(
                { item: BaseListItem -> item is SwitchListItem },
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiSettingsSwitchListItemBinding.inflate(inflater, parent, false)
                },
                ::ViewHolder,
                { item: BaseListItem, holder, payloads: List<Any> ->
                    item as SwitchListItem
                    (holder.viewBinding as DjiSettingsSwitchListItemBinding).run {
                        // Always sync the ViewBinder with current data
                        switchButton.setOnCheckedChangeListener(null)
                        // Because the listener was cleared just before, this assignment sends no
                        // ToggleSwitch event; without that, rebinding a recycled row would report
                        // a toggle the user never made.
                        switchButton.isChecked = item.isChecked

                        // Payload binds skip this block, so the title set on the last full bind
                        // stays in place. The listener is attached again on every bind.
                        if (payloads.isEmpty()) { // full update
                            tvTitle.text = getString(tvTitle, item.titleRes)
                        }

                        // The listener captures the item of the current bind, so the event names
                        // the row by its titleRes.
                        switchButton.setOnCheckedChangeListener { _, isChecked ->
                            onEvent(
                                DjiSettingsAction.ToggleSwitch(
                                    isChecked, item.titleRes
                                )
                            )
                        }
                    }
                },
            ),

            // Drop Down Select Button
            ViewBindingListItemDelegate(
                { item: BaseListItem -> item is SelectListItem },
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiSettingsSelectListItemBinding.inflate(inflater, parent, false)
                },
                ::ViewHolder,
                { item: BaseListItem, holder, payloads: List<Any> ->
                    item as SelectListItem
                    (holder.viewBinding as DjiSettingsSelectListItemBinding).run {
                        // This runs on both full and payload binds, because the select payload
                        // carries exactly this text.
                        tvSelectTitle.text = item.selectTitle

                        // On a payload bind the title, subtitle and click listener from the last
                        // full bind stay as they are.
                        if (payloads.isEmpty()) { //full update
                            tvTitle.text = getString(tvTitle, item.titleRes)
                            // A null subtitleRes hides tvSubtitle.
                            tvSubtitle.isVisible = item.subtitleRes != null
                            item.subtitleRes?.let {
                                tvSubtitle.isVisible = true
                                tvSubtitle.text = getString(tvSubtitle, it)
                            }
                            // Set only on full binds, so the popup's options come from the item
                            // seen at the last full bind.
                            selectContainer.setOnClickListener {
                                showPopup(this, it, item, onEvent)
                            }
                        }
                    }
                },
            ),

            // Simple Action Button
            ViewBindingListItemDelegate(
                { item: BaseListItem -> item is ActionListItem },
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiSettingsActionListItemBinding.inflate(inflater, parent, false)
                },
                ::ViewHolder,
                { item: BaseListItem, holder, _ ->
                    item as ActionListItem
                    (holder.viewBinding as DjiSettingsActionListItemBinding).run {
                        // Action rows get no payload from getChangePayload, so every content
                        // change rebinds the whole row.
                        tvTitle.text = getString(tvTitle, item.titleRes)
                        tvButton.text = getString(tvButton, item.buttonTitleRes)
                        tvButton.setOnClickListener {
                            // The action is identified only by the row's title resource.
                            onEvent(DjiSettingsAction.ClickAction(item.titleRes))
                        }
                    }
                },
            ),

            // Value Only Text View
            ViewBindingListItemDelegate(
                { item: BaseListItem -> item is ValueListItem },
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiSettingsValueListItemBinding.inflate(inflater, parent, false)
                },
                ::ViewHolder,
                { item: BaseListItem, holder, _ ->
                    item as ValueListItem
                    (holder.viewBinding as DjiSettingsValueListItemBinding).run {
                        tvTitle.text = getString(tvTitle, item.titleRes)
                        tvValue.text = item.value
                    }
                },
            ),


            // Simple Header Title Text View
            ViewBindingListItemDelegate(
                { item: BaseListItem -> item is SectionListItem },
                { parent: ViewGroup ->
                    val inflater = LayoutInflater.from(parent.context)
                    DjiSettingsSectionListItemBinding.inflate(inflater, parent, false)
                },
                ::ViewHolder,
                { item: BaseListItem, holder, _ ->
                    item as SectionListItem
                    (holder.viewBinding as DjiSettingsSectionListItemBinding).run {
                        tvTitle.text = getString(tvTitle, item.titleRes)
                    }
                },
            ),
        )
    }

    /**
     * Builds a fresh popup on each click, anchored to the clicked container and aligned to its
     * end. It lists item.possibleValues with white titles. Picking one reports ClickSelect with
     * the chosen text and the row's titleRes, and writes that text into tvSelectTitle at once,
     * without waiting for a new list.
     */
    private fun showPopup(
        binding: DjiSettingsSelectListItemBinding,
        view: View,
        item: SelectListItem,
        onEvent: (DjiSettingsAction) -> Unit
    ) {
        val popUp =
            PopupMenu(
                view.context, view, Gravity.END, R.style.PopUpTheme, R.style.PopUpTheme
            ).apply {
                item.possibleValues.forEach {
                    this.menu.add(it)
                }
                // Each span covers the whole title: for "Auto" it runs from 0 to 4. The loop runs
                // before the menu resource is inflated below, so only the possible values are
                // recoloured.
                menu.iterator().forEach {
                    val mNewTitle = SpannableString(it.title)
                    mNewTitle.setSpan(ForegroundColorSpan(Color.WHITE), 0, mNewTitle.length, 0)
                    it.title = mNewTitle
                }
                setOnMenuItemClickListener {
                    onEvent(DjiSettingsAction.ClickSelect(it.title.toString(), item.titleRes))
                    // A later payload bind that carries a different selectTitle overwrites this
                    // text with the list's value.
                    binding.tvSelectTitle.text = it.title
                    // Returning true marks the click as handled.
                    true
                }
            }

        // Adds the entries of dji_settings_menu to the same menu after the possible values. Those
        // entries keep their default colour and, when picked, are reported through the same
        // ClickSelect path.
        popUp.menuInflater.inflate(
            R.menu.dji_settings_menu, popUp.menu
        )
        popUp.show()
    }

    /**
     * Resolves the string through the row view's context, so the text follows that context's
     * configuration.
     */
    private fun getString(view: View, @StringRes stringRes: Int): String = view.context.getString(stringRes)
}
