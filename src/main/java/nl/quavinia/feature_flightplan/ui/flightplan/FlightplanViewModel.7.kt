package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.DataPrefsKeys
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import org.joda.time.DateTime
import timber.log.Timber

class FlightplanViewModel(
    private val checklistRepository: ChecklistRepository,
    private val incidentRepository: IncidentRepository,
    internal val flightplanRepository: FlightplanRepository,
    private val flightManager: FlightManager,
    private val sharedPrefs: QuaviNiaSharedPrefs,
) : QuaviniaMapViewModel() {

    internal val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    internal val _uiState = MutableStateFlow(UIState())
    private var selectedWorkflow: Workflow? = null

    /**
     * Copies the current flight and saves the copy. Of its checklists, only those whose executed
     * record was created from a template are re-created from that template, attached to the new
     * flight id.
     */
    private fun duplicate() {
        viewModelScope.launch {
            val copy = flightplanRepository.currentFlight()?.duplicate()
            val checklistTemplates: List<QuaviniaChecklist> = copy?.checklists ?: emptyList()

            val result = copy?.let {
                flightplanRepository.saveFlight(copy)
            }

            // A null result means there was no current flight or the save failed, so the loading
            // state is never set in that case.
            if (result != null) {
                _uiState.value = uiState.value.copy(isLoading = true)
                // After flight has been duplicated, also duplicate the checklists
                val newChecks = checklistTemplates.mapNotNull { check ->
                    val executedChecklistId = check.id ?: ""
                    // Checklists without an id are skipped, since they have no executed record to
                    // look up.
                    if (executedChecklistId.isNotEmpty()) {
                        val isCopyOfExisting =
                            checklistRepository.getExecutedById(check.id ?: "").data?.createdFrom.isNullOrEmpty() == false
                        // If createdFrom on the executed record is null or empty, the checklist is
                        // dropped rather than copied.
                        if (isCopyOfExisting) checklistRepository.getId(check.createdFrom).data else null
                    } else {
                        null
                    }
                }

                newChecks.forEach { check ->
                    checklistRepository.createExecuted(check, result)
                }
                // This launches its own coroutine, so the loading flag clears right away instead
                // of waiting for the first flight emission.
                collectFlightWithId(result)
                _uiState.value = uiState.value.copy(isLoading = false)
            } else {
                emitMessage(R.string.flightplan_error_couldNotDuplicate)
            }
        }
    }

    private fun collectFlightWithId(flightId: String) {
        viewModelScope.launch {
            flightManager
                .observeAndSubscribeToFlight(flightId)
                ?.collect { flight -> onFlightLoaded(flight) }
        }
    }

    /**
     * False when there is no current flight or its owner is not a team.
     */
    private fun isApprovalsEnabled(): Boolean {
        val owner = flightplanRepository.currentFlight()?.owner
        return owner is QuaviniaTeam && owner.settings.internalApprovalEnabled
    }

    private fun isOverrulingEnabled(): Boolean {
        val owner = flightplanRepository.currentFlight()?.owner
        if (owner !is QuaviniaTeam) {
            return false
        }
        // Overruling only applies when internal approvals are enabled as well
        return isApprovalsEnabled() && owner.settings.overrulingApprovalEnabled
    }

    suspend fun getIncidentDetails(id: String?): QuaviniaIncident? {
        return incidentRepository.getId(id).data
    }

    fun onStartDateTimeChanged(dateTime: DateTime?) {
        viewModelScope.launch {
            val flight = flightplanRepository.currentFlight()
            // A start time in the past is only allowed for flights that are already finished
            if (dateTime != null && dateTime.isBeforeNow &&
                flight?.status != QuaviniaFlightStatus.Aborted &&
                flight?.status != QuaviniaFlightStatus.Completed
            ) {
                emitMessage(R.string.flightplan_error_flighttime_in_past)
                return@launch
            }
            flight?.startTime = dateTime
            flight?.let {
                flightplanRepository.setCurrentFlight(it)
                // Runs after the new start is stored so the end time is checked against it.
                flightplanRepository.updateFlightEndTimeIfNeeded()
                onFlightLoaded(it)
            }
        }
    }

    /**
     * Unlike the start time, no past-time check is applied, and null clears the end time.
     */
    fun onEndTimeChanged(dateTime: DateTime?) {
        var flight = flightplanRepository.currentFlight()
        viewModelScope.launch {
            flight?.endTime = dateTime
            flight?.let {
                flightplanRepository.setCurrentFlight(it)
                onFlightLoaded(it)
            }
        }
    }

    internal fun checkControllerSerial(): Boolean {

        val result: String? =
            sharedPrefs.getValue(
                QuaviNiaPreferenceFile.DATA_PREFS,
                DataPrefsKeys.RemoteControllerSerial,
                null,
            )

        Timber.d("saved controller serial: $result" )
        // The literal string "null" is treated as missing as well as null and empty.
        if ((result == null) || (result == "null") || (result == "")) {
            viewModelScope.launch {
                _uiEvents.emit(FlightplanUIEvent.OpenSetupDialog)
            }
            return false
        }

        return true
    }
    fun openManualSetupDialog(){
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.OpenManualSetupDialog)
        }
    }

    fun onControllerSerialEntered(serial: String) {
        sharedPrefs.setValue(
            QuaviNiaPreferenceFile.DATA_PREFS,
            DataPrefsKeys.RemoteControllerSerial,
            serial,
        )
        // With a serial now stored, the selection is replayed with selectedWorkflow, which may be
        // null.
        this.onWorkflowSelected(selectedWorkflow)
    }

}
