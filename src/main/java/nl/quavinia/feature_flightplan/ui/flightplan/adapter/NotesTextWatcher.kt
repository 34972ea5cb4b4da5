/*
 * Feeds each edit of a notes field back to the screen as a string tagged with the notes row's
 * type. Only the during-change hook does any work.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.text.Editable
import android.text.TextWatcher
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.NotesListItem

class NotesTextWatcher(
    private val onItemClickListener: (item: Any, type: FlightplanItemType) -> Unit,
    private val item: NotesListItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // TextWatcher fires on every change, including text set in code. Any text the binder sets
        // while this watcher is attached also reaches the callback.
        onItemClickListener(text.toString(), item.type)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
