package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.core.SubscriptionException
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.DataPrefsKeys
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import org.koin.java.KoinJavaComponent.get

class FlightplanViewModel : QuaviniaMapViewModel() {
    private val flightplanRepository: FlightplanRepository = get(
        FlightplanRepository::class.java
    )
    private val sharedPrefs: QuaviNiaSharedPrefs = get(QuaviNiaSharedPrefs::class.java)
    /**
     * With no replay, events emitted while nothing collects are dropped.
     */
    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    val uiEvents: Flow<FlightplanUIEvent> = _uiEvents

    /**
     * Starts in the repository's preselected mode, or New when none is set.
     */
    val uiState: StateFlow<UIState> = MutableStateFlow(
        UIState(
            flightplanMode = flightplanRepository.preselectedMode ?: FlightplanMode.New
        )
    )
    var selectedWorkflow: Workflow? = null
        private set
    var needToForceUpdate: Boolean = false

    private suspend fun addControllerToFlight(): QuaviniaFlight? {
        val serial = sharedPrefs.getValue<String?>(
            prefsFile = QuaviNiaPreferenceFile.DATA_PREFS,
            key = DataPrefsKeys.RemoteControllerSerial,
            default = null
        )
        // A stored serial of "null" counts as no controller, so the current flight is returned
        // unchanged and may itself be null.
        if (serial.isNullOrEmpty() || serial == "null") {
            return flightplanRepository.currentFlight()
        }
        // Equipment is looked up or created before the flight null check, with an empty owner id
        // when no flight or owner is loaded.
        val equipment = flightplanRepository.getOrCreateEquipmentWithSerial(
            serial,
            "Remote Controller",
            flightplanRepository.currentFlight()?.owner?.id ?: ""
        )
        val flight = flightplanRepository.currentFlight() ?: return null

        // A controller already on the flight is not added twice, and onFlightLoaded is not called
        // again.
        if (flight.equipment.any { it.serial == serial }) {
            return flight
        }
        // A null equipment still lets the flight reach onFlightLoaded, just without the
        // controller.
        equipment?.let { flight.equipment.add(it) }
        onFlightLoaded(flight)
        return flight
    }

    //--------------------------------------------------------------------------------------------
    //region Checklists
    //--------------------------------------------------------------------------------------------
    fun onChecklistSelected(checklist: QuaviniaChecklist) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                applyChecklist(checklist)
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    //region Helpers
    //--------------------------------------------------------------------------------------------
    private suspend fun handleException(block: suspend () -> Unit) {
        // Only these two exception types become UI events; any other exception still propagates to
        // the caller.
        try {
            block()
        } catch (e: SubscriptionException) {
            emitEvent(FlightplanUIEvent.ShowSubscriptionsDialog)
        } catch (e: ExceptionWithRes) {
            emitMessage(e.stringRes)
        }
    }

    private fun emitEvent(event: FlightplanUIEvent) {
        // Emitting in a launched coroutine keeps callers from suspending until collectors receive
        // the event.
        viewModelScope.launch { _uiEvents.emit(event) }
    }
    private fun emitMessage(resId: Int) {
        viewModelScope.launch { _uiEvents.emit(FlightplanUIEvent.Message(resId)) } }

    //--------------------------------------------------------------------------------------------
    //region Companion
    //--------------------------------------------------------------------------------------------
    companion object {

        val riskPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot
        )

        val incidentPlanTypes = listOf(
            QuaviniaPlanType.Custom,
            QuaviniaPlanType.Streamer,
            QuaviniaPlanType.Pilot
        )
    }
}
