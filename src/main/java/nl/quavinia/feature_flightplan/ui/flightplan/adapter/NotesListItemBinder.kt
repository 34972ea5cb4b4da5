/*
 * Binds a notes row: the input field shows the item's hint and value and reports each text change
 * to the callback as the new string plus the item's type. Watchers are kept per field, so a
 * recycled view drops the previous item's listener before it is rebound.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.text.TextWatcher
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import java.util.WeakHashMap
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.feature_flightplan.databinding.FlightplanNotesListItemBinding
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.NotesListItem

class NotesItemBinder(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit
) : (BaseListItem, ViewBindingListItemDelegate.ViewHolder<*>, List<Any>) -> Unit {

    /**
     * Weak keys let an entry vanish once its view is collected, so this map never keeps a view
     * alive.
     */
    private val watchers = WeakHashMap<TextView, TextWatcher>()

    override fun invoke(item: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, payloads: List<Any>) {
        item as NotesListItem
        val binding = holder.viewBinding as FlightplanNotesListItemBinding
        if (payloads.isEmpty()) {
            // The old watcher is removed before setText. Otherwise, filling in the new value would
            // fire the previous item's callback, and listeners would pile up on recycled views.
            watchers.remove(binding.etInput)?.let { binding.etInput.removeTextChangedListener(it) }
            binding.etInput.hint = item.hint
            binding.etInput.setText(item.value)
            // Registered after setText, so the initial value is not reported; payload binds skip
            // this block and leave typed text alone.
            watchers[binding.etInput] = binding.etInput.doOnTextChanged { text, _, _, _ ->
                onItemClickListener(text?.toString(), item.type)
            }
        }
    }
}
