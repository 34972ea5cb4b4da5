/*
 * Shows a list of editable text rows and reports each edit back with the field it belongs to. On
 * every bind, each UpdateListItem is bound into an inflated LibraryUpdateListItemBinding, which
 * sets the hint, text, input type, IME action, length limit and error. The TextWatcher kept in the
 * EditText's tag is the only state carried across binds of a recycled view. It is swapped on each
 * bind, so edits always name the row now shown. List changes are diffed through the item's own
 * areSame and areContentsTheSame.
 */
package nl.quavinia.feature_library.ui.base.update.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.extensions.showError
import nl.quavinia.feature_library.databinding.LibraryUpdateListItemBinding
import nl.quavinia.feature_library.ui.base.update.ItemField

/**
 * Called after each text change with the whole current text and the itemField of the row bound at
 * that moment.
 */
class UpdateAdapter(
    private val onTextChanged: (value: String, itemField: ItemField) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {
    init {
        // Starts empty, so no rows are shown until a list is set.
        items = listOf()

        // The delegate handles only items that are UpdateListItem instances.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<UpdateListItem, LibraryUpdateListItemBinding, ViewBindingListItemDelegate.ViewHolder<LibraryUpdateListItemBinding>>(
                UpdateListItem::class.java::isInstance,
                { parent ->
                    LibraryUpdateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                { item, holder, _ ->
                    val updateItem = item as UpdateListItem
                    val binding = (holder.viewBinding as LibraryUpdateListItemBinding)
                    binding.apply {
                        layout.hint = updateItem.hint
                        // The previous bind's watcher is removed and this bind's one is attached
                        // only after the value and inputType are set, so loading the row is not
                        // reported back as an edit, nor into the field the row showed before.
                        (etInput.tag as? TextWatcher)?.let { etInput.removeTextChangedListener(it) }
                        etInput.setText(updateItem.value)
                        etInput.inputType = updateItem.inputType
                        etInput.imeOptions = updateItem.imeAction
                        // A null maxLength sets an empty filter array, so a recycled view drops a
                        // limit left by an earlier row; a maxLength of 4 stops input at four
                        // characters.
                        etInput.filters = updateItem.maxLength?.let { arrayOf(InputFilter.LengthFilter(it)) } ?: arrayOf()
                        // Kept in the tag so the next bind of this view can find and remove it.
                        etInput.tag = object : TextWatcher {
                            override fun afterTextChanged(text: Editable?) {
                                onTextChanged.invoke(text.toString(), updateItem.itemField)
                            }
                            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {/*No op*/ }
                            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { /*No op*/ }
                        }.also { etInput.addTextChangedListener(it) }
                        layout.showError(updateItem.error)
                    }
                }
            )
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }
}
