/*
 * Backs a bottom sheet where a checklist is viewed, ticked off, completed or removed. `init` must
 * run first: it stores the checklist and callbacks, and fills the UI state from the checklist
 * together with the flight status. Item clicks change the selection on the stored checklist and
 * rebuild the list state from it. The complete and remove clicks pass that same checklist to their
 * callbacks, and dismissal goes out as an event on `uiEvents`.
 */
package nl.quavinia.core.compose.bottom_sheets.complete_checklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.items.CheckableWithDescListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.sdk.model.ChecklistType

class CompleteChecklistViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Makes `init` run once only, so later calls keep the checklist, selections and callbacks set
     * by the first call.
     */
    private var hasInitFinished = false

    private val _uiState = MutableStateFlow(CompleteChecklistUIState())
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<CompleteChecklistUIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private var checklist: QuaviniaChecklist? = null
    private var onCompleteCallback: ((QuaviniaChecklist) -> Unit) = {}
    private var onRemoveCallback: ((QuaviniaChecklist) -> Unit) = {}

    fun init(initData: CompleteChecklistUIState.InitialState) {
        if (hasInitFinished) return

        val checklist = initData.checklist
        this.checklist = checklist

        if (checklist != null) {
            // Read-only unless the flight status allows completing this checklist type and it isn't completed yet
            val completeAllowedList = Constants.completeAllowedMap[checklist.type.name]
            // The sheet is read-only when the type's allowed statuses lack the flight status, or
            // the checklist is already completed. For example, an InFlight checklist at status
            // Ready gets [InProgress], which lacks Ready, so the sheet is read-only. A type
            // missing from the map gives null, and `!= true` makes that read-only too.
            val isCompleted = completeAllowedList
                ?.contains(initData.flightStatus) != true || checklist.completed

            _uiState.update {
                // `copy` is called with positional arguments here, so their order must match the
                // parameter order of `CompleteChecklistUIState`. A null `updatedAt` yields an
                // empty string.
                it.copy(
                    checklist.name,
                    checklist.purpose,
                    checklist.updatedAt?.let { updatedAt ->
                        resourceProvider.getString(
                            R.string.core_checklist_last_update,
                            DateUtils.toDateTimeString(updatedAt),
                            checklist.updatedBy
                        )
                    } ?: "",
                    mapChecklistItemsToCheckableListItem(checklist),
                    isCompleted,
                    false,
                    !isCompleted,
                    Constants.deleteAllowedList.contains(initData.flightStatus)
                )
            }
        }

        // The callbacks are stored even when the checklist is null. Clicks then do nothing except
        // dismiss.
        onCompleteCallback = initData.onCompleteCallback
        onRemoveCallback = initData.onRemoveCallback

        hasInitFinished = true
    }

    fun onCompleteClick() {
        // In read mode the completion callback is skipped, but the sheet is still dismissed.
        if (!_uiState.value.readMode) {
            checklist?.let { onCompleteCallback.invoke(it) }
        }
        emitEvent(CompleteChecklistUIEvent.Dismiss)
    }

    fun onRemoveClick() {
        checklist?.let { onRemoveCallback.invoke(it) }
        dismiss()
    }

    fun onListItemClick(item: QuaviniaChecklistItem) {
        if (!_uiState.value.readMode) {
            val checklist = checklist
            if (checklist != null) {
                // `selectItem` changes the stored checklist itself. Mapping it again recomputes
                // every `isChecked` from `isItemSelected`.
                checklist.selectItem(item)

                _uiState.update {
                    it.copy(
                        items = mapChecklistItemsToCheckableListItem(checklist)
                    )
                }
            }
        }
    }

    fun dismiss() {
        emitEvent(CompleteChecklistUIEvent.Dismiss)
    }

    private fun emitEvent(event: CompleteChecklistUIEvent) {
        // A `MutableSharedFlow` with no replay or buffer drops events while nothing collects.
        // Otherwise `emit` suspends until collectors receive the event, so it runs in a coroutine
        // to keep click handlers from blocking.
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    private fun mapChecklistItemsToCheckableListItem(checklist: QuaviniaChecklist) =
        checklist.items.map {
            // When an item has no id, its title is used as the list id.
            CheckableWithDescListItem(
                title = it.title,
                desc = it.description,
                iconPlaceholderRes = R.drawable.core_ic_checklists,
                id = it.id ?: it.title,
                item = it,
                isChecked = checklist.isItemSelected(it)
            )
        }

    private object Constants {
        /**
         * Keyed by the type's `name` string, which matches the `checklist.type.name` lookup in
         * `init`.
         */
        val completeAllowedMap: HashMap<String, List<QuaviniaFlightStatus>> = hashMapOf(
            ChecklistType.PreFlight.name to listOf(
                QuaviniaFlightStatus.Draft,
                QuaviniaFlightStatus.Ready,
                QuaviniaFlightStatus.Rejected,
                QuaviniaFlightStatus.InProgress,
                QuaviniaFlightStatus.Canceled
            ),
            ChecklistType.InFlight.name to listOf(QuaviniaFlightStatus.InProgress),
            ChecklistType.PostFlight.name to listOf(
                QuaviniaFlightStatus.InProgress,
                QuaviniaFlightStatus.Completed,
                QuaviniaFlightStatus.Aborted,
                QuaviniaFlightStatus.Failed
            )
        )

        /**
         * Statuses in which removal is allowed. `init` stores this check as the last state
         * argument.
         */
        val deleteAllowedList = listOf(
            QuaviniaFlightStatus.Draft,
            QuaviniaFlightStatus.Ready,
            QuaviniaFlightStatus.Rejected,
            QuaviniaFlightStatus.Canceled
        )
    }
}
