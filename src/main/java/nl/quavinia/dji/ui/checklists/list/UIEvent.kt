/*
 * Carries one-off signals from the checklist list: close the screen, or open a checklist along
 * with the flight's status, which may be null.
 */
package nl.quavinia.dji.ui.checklists.list

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus

sealed interface UIEvent {
    object Close : UIEvent
    data class OpenChecklist(val checklist: QuaviniaChecklist, val flightStatus: QuaviniaFlightStatus?) :
        UIEvent
}
