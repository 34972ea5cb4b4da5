/*
 * Turns the checklists of the flight held by FlightManager into list rows with localized type and
 * status text, and publishes them as a state flow. One-off actions such as closing the screen or
 * opening a checklist go out through a separate shared flow. Completing a checklist marks it done
 * in the flight's own list, rebuilds the rows, then records the execution in the repository in the
 * background. Rows are built once on creation and again after each completion.
 */
package nl.quavinia.dji.ui.checklists.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.dji.ui.checklists.list.adapter.DjiChecklistListItem
import nl.quavinia.feature_dji.R

class DjiChecklistsViewModel(
    private val flightManager: FlightManager,
    private val resourceProvider: ResourceProvider,
    private val checklistRepository: ChecklistRepository,
    ) : ViewModel() {

    /**
     * Starts empty and is replaced as a whole by mapChecklists.
     */
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    init {
        mapChecklists()
    }

    fun close() {
        emitEvent(UIEvent.Close)
    }

    /**
     * The flight status is null when FlightManager holds no flight.
     */
    fun onListItemClick(checklist: QuaviniaChecklist) = emitEvent(
        UIEvent.OpenChecklist(checklist, flightManager.flight?.status)
    )

    /**
     * Changes the passed object in place, then writes it back into the flight's list at the entry
     * with the same id, so the rebuild below reads it as completed.
     */
    fun completeChecklist(checklist: QuaviniaChecklist) {
        checklist.completed = true

        val checklistIndex =
            flightManager.flight?.checklists?.indexOfFirst { it.id == checklist.id }
        if (checklistIndex != null) {
            flightManager.flight?.checklists?.set(checklistIndex, checklist)
        }

        // Rebuilds the rows before the repository call, so the list updates without waiting for it
        // to be saved.
        mapChecklists()

        viewModelScope.launch {
            // Skipped when there is no flight or it has no id; the local completed flag still
            // stays set.
            flightManager.flight?.id?.let {
                checklistRepository.createExecuted(checklist, it)
            }
        }
    }

    private fun mapChecklists() {
        val checklists = flightManager.flight?.checklists

        // With no flight or no checklists, the previous rows are kept rather than cleared.
        if (checklists.isNullOrEmpty()) return

        val items = checklists.map {
            // A completed checklist gets the success text, background and colour, and an open one
            // gets the neutral set.
            val (statusText, statusDrawable, statusColor) = if (it.completed) {
                Triple(
                    R.string.dji_checklist_completed,
                    R.drawable.dji_bg_status_success,
                    nl.quavinia.core.R.color.core_success,
                )
            } else {
                Triple(
                    R.string.dji_checklist_open,
                    R.drawable.dji_bg_status_neutral,
                    nl.quavinia.core.R.color.core_light80,
                )
            }
            // Text and colour are resolved here, while the background is passed on as a drawable
            // resource id.
            DjiChecklistListItem(
                name = it.name,
                type = resourceProvider.getString(it.type.resId),
                statusText = resourceProvider.getString(statusText),
                statusBg = statusDrawable,
                statusTextColor = resourceProvider.getColor(statusColor),
                checklist = it,
            )
        }

        _uiState.update { it.copy(items = items) }
    }

    /**
     * Launched in viewModelScope because emit suspends, so callers return at once.
     */
    private fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

}
