/*
 * Handles a tap on a status row. It passes the row's payload and type to the screen callback, then
 * asks the screen to clear focus.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.View
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem

class StatusItemClickListener(
    private val onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    private val item: StatusListItem,
    private val clearFocus: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onItemClickListener(item.item, item.type)
        clearFocus()
    }
}
