package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import timber.log.Timber

class FlightplanViewModel(
    private val flightplanMapper: FlightplanMapper,
    private val flightplanRepository: FlightplanRepository,
    private val checklistRepository: ChecklistRepository,
) : QuaviniaMapViewModel() {

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState
    private var equipmentList: List<QuaviniaEquipment> = emptyList()
    private var batteriesList: List<QuaviniaBattery> = emptyList()
    private var needToForceUpdate: Boolean = false

    internal suspend fun loadEquipment() {

        try {
            // With no current flight, only a message is emitted and no list is opened.
            val flight = flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotLoadEquip)
                return
            }

            equipmentList = flightplanRepository.loadEquipment()

            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenEquipment(
                flightplanMapper.mapEquipToCheckableListItem(equipmentList, flight)))

        } catch (res: ExceptionWithRes) {
            // Only ExceptionWithRes becomes a message; other exceptions reach the caller.
            emitMessage(res.stringRes)
        }
    }

    internal suspend fun loadBatteries() {

        try {
            val flight = flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotLoadBatteries)
                return
            }

            batteriesList = flightplanRepository.loadBatteries()

            _uiEvents.emit(FlightplanUIEvent.Flightplan.OpenBatteries(
                flightplanMapper.mapBatteryToCheckableListItem(batteriesList, flight)))

        } catch (res: ExceptionWithRes) {
            emitMessage(res.stringRes)
        }
    }

    fun forceUpdateFlight() {
        Timber.d("force update $needToForceUpdate")
        if (needToForceUpdate) {
            // This scope is not tied to viewModelScope, so the save is not cancelled when the
            // ViewModel is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                updateFlight()
            }
        }
    }

    /**
     * Saves the tags, the flight and its executed checklists.
     * @return false if saving failed
     */
    internal suspend fun updateFlight(): Boolean {
        try {
            // A missing flight returns false before isUpdating is ever set.
            flightplanRepository.currentFlight() ?: run {
                emitMessage(R.string.flightplan_error_couldNotSaveFlight)
                return false
            }

            _uiState.value = uiState.value.copy(
                isUpdating = true,
            )

            flightplanRepository.currentFlight()?.let { flight ->
                val checklists = flight.checklists
                // Checklists are read before saving. Executed checklists are then linked to the
                // flight that saveFlight returns, not to the local instance.
                val savedFlight = flightplanRepository.saveFlight(flightplanRepository.saveTags(flight))
                checklists.forEach {
                    checklistRepository.createExecuted(it, savedFlight)
                }
            }
            _uiState.value = uiState.value.copy(
                isUpdating = false,
            )

        } catch (res: ExceptionWithRes) {
            emitMessage(res.stringRes)
            return false
        }

        return true
    }

    internal fun setNotes( notes: String) {

        // The flight is only updated and saved when the notes actually changed.
        if (notes != flightplanRepository.currentFlight()?.notes) {
            val flight = flightplanRepository.currentFlight()?.also { it.notes = notes }
            // This runs before the save finishes and may receive null when there is no current
            // flight.
            onFlightLoaded(flight)

            flight?.let {
                viewModelScope.launch {  flightplanRepository.saveFlight(it) }
            }
        }
    }

    fun archive() {
        viewModelScope.launch {
            // The id may be null; navigation pops only when archive returns true.
            if (flightplanRepository.archive(flightplanRepository.currentFlight()?.id)) {
                sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)

            } else {
                emitMessage(R.string.flightplan_error_couldNotArchive)
            }
        }
    }

}
