/*
 * Holds the abort dialog's result callback across view recreation and forwards each chosen flight
 * status to it.
 */
package nl.quavinia.core.custom_views.dialogs.abort_flight

import androidx.lifecycle.ViewModel
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus

class AbortFlightViewModel: ViewModel() {
    private var hasSetupFinished = false

    private var callback: (QuaviniaFlightStatus) -> Unit = {}

    fun invokeCallback(
        flightStatus: QuaviniaFlightStatus
    ) {
        callback(flightStatus)
    }

    fun setup(
        callback: (QuaviniaFlightStatus) -> Unit
    ) {
        // Later calls, such as from a recreated dialog, cannot replace the first callback.
        if (hasSetupFinished) return

        this.callback = callback
        hasSetupFinished = true
    }
}
