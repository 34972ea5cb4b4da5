/*
 * Handles a tap on a switch row by reporting the state the switch should move to. It does not
 * clear focus.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.view.View
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SwitchListItem

class SwitchItemClickListener(
    private val onItemClickListener: (item: Any, type: FlightplanItemType) -> Unit,
    private val item: SwitchListItem
) : View.OnClickListener {
    // Reports the toggled state, not the current one.
    override fun onClick(v: View?) {
        // A checked item reports false and an unchecked one reports true. The held item is not
        // changed here, so repeated taps before a new list is bound all report the same value.
        onItemClickListener(!item.isChecked, item.type)
    }
}
