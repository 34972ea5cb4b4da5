/*
 * Shows the list in a checklist-creation sheet: single-line text inputs, large text inputs and a
 * checklist-type spinner, each drawn by its own delegate chosen by item class. Typed text and
 * spinner choices leave through the two constructor callbacks and are not written back into the
 * items. Lists are diffed off the main thread with diffCallback. When only an input's text
 * changed, the diff sends a payload, and the input delegates do nothing on a payload, so the field
 * the user is typing in is not reset.
 */
package nl.quavinia.feature_library.ui.sheets.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.feature_library.databinding.LibraryInputListItemBinding
import nl.quavinia.feature_library.databinding.LibraryInputLargeListItemBinding
import nl.quavinia.feature_library.databinding.LibrarySpinnerListItemBinding
import nl.quavinia.feature_library.ui.sheets.adapter.items.InputField
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryChecklistTypeListItem
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputLargeListItem
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputListItem

/**
 * context is used only by the spinner delegate, to resolve label strings and build its
 * ArrayAdapter; onTextChanged runs on every keystroke and onTypeSelected on every spinner
 * selection.
 */
class CreateChecklistAdapter(
    context: Context,
    onTextChanged: (String, InputField) -> Unit,
    onTypeSelected: (QuaviniaChecklistType) -> Unit
) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {
    init {
        // Starts with an empty list, so the adapter has no rows until the owner supplies items.
        this.items = emptyList()

        this.delegatesManager.addDelegates(
            ViewBindingListItemDelegate<LibraryInputListItem, LibraryInputListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibraryInputListItemBinding>>(
                isForViewType = LibraryInputListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    LibraryInputListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, payloads ->
                    with(holder.viewBinding) {
                        // A full bind runs only without payloads; a text payload from
                        // getChangePayload leaves the view untouched, since the EditText already
                        // shows that text and calling setText again would reset the cursor and
                        // fire the watcher.
                        if (payloads.isEmpty()) {
                            (etInput.tag as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
                            etInput.hint = item.hint
                            // The text is set before the new watcher is attached, so filling the
                            // field does not echo back through onTextChanged.
                            etInput.setText(item.text)

                            // The watcher captures this bind's item, so its inputField tells the
                            // callback which field changed; storing it in tag lets the next bind
                            // find and remove it.
                            etInput.tag = object : TextWatcher {
                                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                                override fun afterTextChanged(s: Editable?) {}
                                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                                    // Reports the whole current text, not the change: typing "ab"
                                    // calls back with "a" and then "ab".
                                    onTextChanged.invoke(text.toString(), item.inputField)
                                }
                            }.also { etInput.addTextChangedListener(it) }
                        }
                    }
                }
            ),
            ViewBindingListItemDelegate<LibraryInputLargeListItem, LibraryInputLargeListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibraryInputLargeListItemBinding>>(
                isForViewType = LibraryInputLargeListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    LibraryInputLargeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, payloads ->
                    with(holder.viewBinding) {
                        // Same steps as the single-line input delegate, applied to the large input
                        // layout.
                        if (payloads.isEmpty()) {
                            (etInput.tag as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
                            etInput.hint = item.hint
                            etInput.setText(item.text)

                            etInput.tag = object : TextWatcher {
                                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                                override fun afterTextChanged(s: Editable?) {}
                                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                                    onTextChanged.invoke(text.toString(), item.inputField)
                                }
                            }.also { etInput.addTextChangedListener(it) }
                        }
                    }
                }
            ),
            ViewBindingListItemDelegate<LibraryChecklistTypeListItem, LibrarySpinnerListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibrarySpinnerListItemBinding>>(
                isForViewType = LibraryChecklistTypeListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    LibrarySpinnerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, payloads ->
                    with(holder.viewBinding) {
                        // The spinner is rebuilt only on a full bind; getChangePayload never
                        // produces a payload for this item type, so any change to it rebinds
                        // fully.
                        if (payloads.isEmpty()) {

                            // Labels are built in QuaviniaChecklistType.values() order, so a spinner
                            // position maps straight back to the enum by index.
                            val array = QuaviniaChecklistType.values()
                                .map { context.getString(it.resId) }.toList()
                            // A new ArrayAdapter is built on each full bind, with the labels in
                            // enum order.
                            val adapter: ArrayAdapter<String> = ArrayAdapter(
                                context, android.R.layout.simple_spinner_item,
                                array
                            )
                            adapter.setDropDownViewResource(
                                android.R.layout.simple_spinner_dropdown_item
                            )
                            // The listener is set before the adapter and selection, so the
                            // selection applied below can also be reported through onTypeSelected.
                            spinner.onItemSelectedListener = object :
                                AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                    // position indexes the same values() order the labels were
                                    // built from; with values A, B, C, position 1 gives B.
                                    onTypeSelected.invoke(QuaviniaChecklistType.values()[position])
                                }

                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                    // When the spinner reports no selection, PreFlight is passed
                                    // on as the chosen type.
                                    onTypeSelected.invoke(QuaviniaChecklistType.PreFlight)
                                }
                            }

                            spinner.adapter = adapter
                            // Shows the item's stored type by finding its index in values(), the
                            // same order as the labels.
                            spinner.setSelection(
                                QuaviniaChecklistType.values()
                                    .indexOf(item.selectedValue)
                            )
                        }
                    }
                }
            ),
        )
    }

    companion object {
        /**
         * Identity and content checks are handed to the items' own areSame and areContentsTheSame,
         * so each item type decides what counts as the same row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem) =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem) =
                oldItem.areContentsTheSame(newItem)

            // Reached only for rows that are the same item with different contents. If both are
            // the same input type and the text differs, the new text becomes the payload and the
            // bind skips the view. Any other change returns null and forces a full rebind, for
            // example a changed hint with equal text.
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
                if (oldItem is LibraryInputListItem && newItem is LibraryInputListItem) {
                    if (oldItem.text != newItem.text) {
                        return newItem.text
                    }
                }

                if (oldItem is LibraryInputLargeListItem && newItem is LibraryInputLargeListItem) {
                    if (oldItem.text != newItem.text) {
                        return newItem.text
                    }
                }

                return null
            }
        }
    }
}
