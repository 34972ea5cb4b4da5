/*
 * Handles checklist actions on the flight held by the flight plan repository, changing its
 * checklists list in place and returning that same flight. Loading checks the user's plan type,
 * then fetches the checklists minus maintenance ones into the cached list, and then emits an event
 * to open them. Selecting toggles an executed copy on the flight and emits a dialog refresh. Both
 * emitted lists are mapped from the cached checklists against the flight, so loadChecklists should
 * run first.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.handlers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.extensions.hasPlanType
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.core.SubscriptionException
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository

class FlightplanChecklistHandlerImpl(
    private val userService: UserService,
    private val flightplanRepository: FlightplanRepository,
    private val flightplanMapper: FlightplanMapper,

    private val checklistRepository: ChecklistRepository,
) : FlightplanChecklistHandler {

    companion object {
        /**
         * A user needs any one of these plan types for loadChecklists to proceed; other users get
         * a SubscriptionException.
         */
        private val checklistsPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot,
        )
    }

    /**
     * This flow has no replay or buffer, so emit suspends until every current collector takes the
     * event, and an event emitted with no collectors is dropped.
     */
    private val _checklistEvents = MutableSharedFlow<FlightplanUIEvent.Checklists>()
    override fun subscribeToChecklistEvents() = _checklistEvents.asSharedFlow()

    override var checklists: List<QuaviniaChecklist> = listOf()

    override suspend fun selectChecklistAndUpdateFlight(
        checklist: QuaviniaChecklist,
        flightplanMode: FlightplanMode
    ): QuaviniaFlight? {
        // View mode leaves the flight untouched and returns null.
        if (flightplanMode == FlightplanMode.View) return null

        val flight = flightplanRepository.currentFlight() ?: return null
        val checklistId = checklist.id ?: ""

        // This is a toggle: an unselected template creates an executed checklist linked to the
        // flight, and a selected one has its executed copy deleted.
        if (!flight.isChecklistSelected(checklistId)) {
            val flightId = flight.id ?: ""
            val response = checklistRepository.createExecuted(checklist, flightId)

            // If the repository returns no data, the flight stays unchanged but is still returned,
            // and the dialog still refreshes.
            response.data?.let {
                flight.addChecklist(it)
            }

        } else {

            // Executed copies point back to their template through createdFrom. Only the first
            // match is deleted in the repository, while every match leaves the local list.
            val selectedChecklist = flight.checklists.first { it.createdFrom == checklist.id }
            checklistRepository.deleteExecuted(selectedChecklist)
            // remove all when createdFrom is the same
            flight.checklists.removeAll { it.createdFrom == checklist.id }

        }

        _checklistEvents.emit(
            FlightplanUIEvent.Checklists.RefreshChecklistsDialog(

                list = this.flightplanMapper.mapChecklistsToCheckableListItem(
                    checklists = this.checklists,
                    flight = flight
                )
            )
        )
        return flight
    }

    override suspend fun removeChecklistAndUpdateFlight(checklist: QuaviniaChecklist): QuaviniaFlight? {
        // Deletion runs before the flight lookup, so it happens even when there is no current
        // flight and null is returned.
        checklistRepository.deleteExecuted(checklist)

        val flight = this.flightplanRepository.currentFlight()?.apply {
            checklists.remove(checklist)
        }
        return flight
    }

    override fun completeChecklistAndUpdateFlight(
        checklist: QuaviniaChecklist, checklistIndex: Int
    ): QuaviniaFlight? {
        val flight = flightplanRepository.currentFlight() ?: return null
        // checklistIndex must be within the flight's checklists, or the list write throws; the
        // completed flag is then set on the object just stored.
        flight.checklists[checklistIndex] = checklist

        flight.checklists[checklistIndex].completed = true
        return flight
    }


    override suspend fun startChecklist(
        checklist: QuaviniaChecklist, flightStatus: QuaviniaFlightStatus, readMode: Boolean
    ) {
        this._checklistEvents.emit(
            FlightplanUIEvent.Checklists.StartChecklist(
                checklist = checklist, readMode = readMode, flightStatus = flightStatus
            )
        )
    }

    override suspend fun loadChecklists(flightplanMode: FlightplanMode) {
        if (flightplanMode == FlightplanMode.View) return

        // Check subscription
        if (!this.userService.getCurrentUser().hasPlanType(checklistsPlanTypes)) {
            throw SubscriptionException()
        }

        val flight = this.flightplanRepository.currentFlight()
            ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadChecklists)

        // This replaces the cache, which later selections reuse when they rebuild the dialog.
        this.checklists = this.flightplanRepository.loadChecklists().filter {
            // Leave out maintenance checklists
            it.type != QuaviniaChecklistType.Maintenance
        }

        this._checklistEvents.emit(
            FlightplanUIEvent.Checklists.OpenChecklists(
                list = this.flightplanMapper.mapChecklistsToCheckableListItem(
                    checklists = this.checklists, flight = flight
                )
            )
        )
    }
}
