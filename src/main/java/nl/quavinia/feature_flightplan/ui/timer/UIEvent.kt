/*
 * One-off events for the timer screen: a message by resource id, opening a checklist with an
 * optional flight status, stopping, and zooming to a location. The navigation targets and dialogs
 * form sealed groups, so a when over either group is exhaustive.
 */
package nl.quavinia.feature_flightplan.ui.timer

import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus

interface UIEvent {
    data class Message(val messageRes: Int) : UIEvent

    data class OpenChecklist(val checklist: QuaviniaChecklist, val flightStatus: QuaviniaFlightStatus?): UIEvent
    object StopSecure : UIEvent
    data class Zoom(val location: QuaviniaLocation) : UIEvent

    sealed interface Navigation : UIEvent {
        data class DjiApp(val djiPackage: DjiPackage) : Navigation
        object QuaviniaDji : Navigation
        object Flightplan : Navigation
        object Pop : Navigation
    }

    sealed interface ShowDialog : UIEvent {
        object Abort : ShowDialog
    }
}
