/*
 * Handles a tap on a value row. It passes the row's payload and type to the screen callback, then
 * asks the screen to clear focus.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.View
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.ValueListItem

class ValueItemClickListener(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val item: ValueListItem,
    private val clearFocus: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onItemClickListener(item.item, item.type)
        // Runs after the callback, so focus is dropped only once the tap has been reported.
        clearFocus()
    }
}
