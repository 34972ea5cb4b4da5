/*
 * Backs a dialog that lists the pilot's in-progress flights and lets the user resolve them one at
 * a time or all at once. init loads a snapshot from FlightsService, then follows the owner's live
 * in-progress flights, updating both the shown items and the private flights list, and dismisses
 * once none remain. Choosing an option or a bulk action sets each flight's status, saves it
 * through setFlightNew while isLoading is raised, and then emits a Dismiss event. setCallback has
 * to run before an InProgress choice, or continuing does nothing.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter.RestoreFlightListItem

class RestoreFlightViewModel(
    private val flightsService: FlightsService,
    private val userService: UserService,
    private val ownerService: OwnerService
): ViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Latest list shown to the user; abortAll and completeAll iterate it, so they act on whatever
     * the last snapshot or emission held.
     */
    private var flights: List<QuaviniaFlight> = listOf()

    fun init() {
        viewModelScope.launch {
            // With no owner nothing is loaded, not even the snapshot, so the list stays empty.
            val owner = ownerService.getOwner() ?: return@launch

            _uiState.update { it.copy(
                items = mapFlights(flightsService.inProgressFlights),
            ) }
            flights = flightsService.inProgressFlights

            flightsService.observeInProgressFlightsForPilot(owner)?.collect {
                // An empty emission means nothing is left to restore, so the dialog closes; the
                // state is still updated afterwards.
                if (it.isEmpty()) {
                    emitEvent(UIEvent.Dismiss)
                }
                _uiState.update { state -> state.copy(
                    items = mapFlights(it),
                ) }
                flights = it
            }
        }
    }

    fun onRestoreOptionSelected(flight: QuaviniaFlight, status: QuaviniaFlightStatus) {
        // The status is set on the passed object before branching, so the InProgress and other
        // cases also leave the flight changed.
        flight.status = status
        when (status) {
            QuaviniaFlightStatus.Aborted,
            QuaviniaFlightStatus.Completed -> {
                viewModelScope.launch {
                    saveFlight(flight)
                    dismiss()
                }
                // Returns so the trailing dismiss does not fire before the save finishes.
                return
            }
            QuaviniaFlightStatus.InProgress -> uiState.value.continueFlightCallback?.invoke(flight)
            else -> {}
        }
        dismiss()
    }

    fun setCallback(callback: (QuaviniaFlight) -> Unit) {
        _uiState.update { it.copy(continueFlightCallback = callback) }
    }

    fun abortAll() {
        viewModelScope.launch {
            withLoading {
                flights.forEach {
                    it.status = QuaviniaFlightStatus.Aborted
                    // startLoading is false so each save does not clear the flag that withLoading
                    // holds for the whole loop.
                    saveFlight(it, startLoading = false)
                }
            }
            dismiss()
        }
    }

    fun completeAll() {
        viewModelScope.launch {
            withLoading {
                flights.forEach {
                    it.status = QuaviniaFlightStatus.Completed
                    saveFlight(it, startLoading = false)
                }
            }
            dismiss()
        }
    }

    fun dismiss() {
        emitEvent(UIEvent.Dismiss)
    }

    private suspend fun saveFlight(flight: QuaviniaFlight, startLoading: Boolean = true) {
        if (startLoading) setLoadingState(true)
        flightsService.setFlightNew(flight)
        if (startLoading) setLoadingState(false)
    }

    private fun mapFlights(flights: List<QuaviniaFlight>): List<RestoreFlightListItem> {
        return flights.map {
            RestoreFlightListItem(it.name, DateUtils.toDateTimeString(it.startTime), it)
        }
    }

    private fun emitEvent(event: UIEvent) {
        // emit suspends, hence the launch; a SharedFlow with no replay drops the event if nothing
        // is collecting.
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    private suspend fun withLoading(block: suspend CoroutineScope.() -> Unit) {
        coroutineScope {
            setLoadingState(true)
            block()
            setLoadingState(false)
        }
    }

    private suspend fun setLoadingState(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }
}
