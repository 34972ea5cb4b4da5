package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.ApprovalRepository
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.handlers.FlightplanChecklistHandlerImpl
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel

class FlightplanViewModel(
    private val flightplanRepository: FlightplanRepository,
    private val checklistRepository: ChecklistRepository,
    private val approvalRepository: ApprovalRepository,
    private val templatesRepository: TemplatesRepository,
    private val checklistHandler: FlightplanChecklistHandlerImpl
) : QuaviniaMapViewModel() {

    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()

    private var checklistIndex = 0
    private var startFlightOnCompletingChecklist = false

    fun onCompleteChecklist(checklist: QuaviniaChecklist) {
        // A null result leaves the flight, index and flag unchanged.
        val flight = checklistHandler.completeChecklistAndUpdateFlight(checklist, checklistIndex) ?: return
        onFlightLoaded(flight)
        // The first completion only arms this flag and returns without advancing, so automatic
        // advancing starts from the second completion onwards.
        if (!startFlightOnCompletingChecklist) {
            startFlightOnCompletingChecklist = true
            return
        }
        // Skip to the next pre-flight checklist that has not been completed yet
        var nextChecklistIndex = checklistIndex + 1
        // Stops at the first PreFlight checklist not yet completed after the current one. Example:
        // from index 0 with [PreFlight, PostFlight, PreFlight done, PreFlight open], this lands on
        // index 3.
        while (nextChecklistIndex < flight.checklists.size &&
            (flight.checklists[nextChecklistIndex].type != QuaviniaChecklistType.PreFlight ||
                (flight.checklists[nextChecklistIndex].type == QuaviniaChecklistType.PreFlight && flight.checklists[nextChecklistIndex].completed)) ) {
                    nextChecklistIndex++
        }
        // No open PreFlight checklist remains, so the flight is saved and navigation follows the
        // selected workflow; the `when` must cover every Workflow value.
        if (nextChecklistIndex >= flight.checklists.size) {
            //Flight ready for take-off
            viewModelScope.launch {
                updateFlight()
                sendNavigationEvent(when(getSelectedWorkflow()) {
                    Workflow.Cockpit -> FlightplanUIEvent.Navigation.Dji
                    Workflow.Timer -> FlightplanUIEvent.Navigation.Timer
                    Workflow.Pilot2 -> FlightplanUIEvent.Navigation.Pilot2
                })
            }
        } else {
            // Set before launching so the next completion continues from this checklist.
            checklistIndex = nextChecklistIndex
            viewModelScope.launch {
                checklistHandler.startChecklist(flight.checklists[nextChecklistIndex],
                    flight.status, false)
            }
        }
    }

    fun onRemoveChecklist(checklist: QuaviniaChecklist) {
        viewModelScope.launch {
            val updatedFlight = checklistHandler.removeChecklistAndUpdateFlight(checklist)
            onFlightLoaded(updatedFlight)
        }
    }

    fun onApprovalOverrule(message: String) {
        viewModelScope.launch {
            flightplanRepository.currentFlight()?.id?.also { flightId ->
                approvalRepository.overruleApproval(flightId, message)
            }
        }
    }

    private fun saveAsTemplate() {
        val flight = flightplanRepository.currentFlight()
        val templatesCollection = flight?.owner?.id
        // The owner id names the template collection; without it nothing is saved and no message
        // is shown.
        if (flight == null || templatesCollection.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {
            // Any tags generated during this process must be saved as well!
            val flightWithTags = flightplanRepository.saveTags(flight)
            val templateId = templatesRepository.set(
                flight.apply {
                    // `apply` mutates the flight itself; the fly zone geofence is used only when
                    // it has no geofences.
                    this.geofences = this.geofences ?: this@FlightplanViewModel.flyzoneGeofence
                    // Copy the saved tags to the flightplan so they are stored with the template
                    this.tags = flightWithTags.tags
                    this.tagsToSave = flightWithTags.tagsToSave
                },
                templatesCollection
            ).data

            // Only save checklist to template IF the templateId is retrieved & set
            if (templateId != null) {
                flight.checklists.forEach { executedChecklist ->
                    // Reset the id to the checklist it was created from
                    executedChecklist.id = executedChecklist.createdFrom
                    checklistRepository.createExecuted(executedChecklist, templateId)
                }
            }

            // Display message to user with result of operation
            emitMessage(
                if (!templateId.isNullOrEmpty()) {
                    R.string.flightplan_message_template_created
                } else {
                    R.string.flightplan_error_could_not_create_template
                }
            )
        }
    }

    fun loadAddressAndWeather(location: QuaviniaLocation) {
        viewModelScope.launch {
            // Runs in sequence, so weather loads only after the address call returns.
            loadAddressFromLocation(location)
            loadWeather(location)
        }
    }

    private suspend fun sendNavigationEvent(navigationEvent: FlightplanUIEvent.Navigation) {
        // With no replay or buffer, emit suspends until every current subscriber receives the
        // event and drops it when none are collecting.
        _uiEvents.emit(navigationEvent)
    }

}
