/*
 * Declares the checklist operations for the flight plan screen: a shared flow of checklist UI
 * events, the cached checklist list, and suspend calls that select, remove, complete or start
 * checklists on a flight and load the list.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.handlers

import kotlinx.coroutines.flow.SharedFlow
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent

interface FlightplanChecklistHandler {
    /**
     * Collectors receive the dialog refresh, open and start events that the handler emits.
     */
    fun subscribeToChecklistEvents(): SharedFlow<FlightplanUIEvent.Checklists>

    var checklists: List<QuaviniaChecklist>

    suspend fun selectChecklistAndUpdateFlight(checklist: QuaviniaChecklist, flightplanMode: FlightplanMode): QuaviniaFlight?

    suspend fun removeChecklistAndUpdateFlight(checklist: QuaviniaChecklist): QuaviniaFlight?
    fun completeChecklistAndUpdateFlight(checklist: QuaviniaChecklist, checklistIndex: Int): QuaviniaFlight?

    suspend fun startChecklist(checklist: QuaviniaChecklist, flightStatus: QuaviniaFlightStatus, readMode: Boolean)
    suspend fun loadChecklists(flightplanMode: FlightplanMode)
}
