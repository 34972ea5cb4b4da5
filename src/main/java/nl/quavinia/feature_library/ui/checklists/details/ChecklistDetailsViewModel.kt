/*
 * Holds the state for one checklist's detail screen. observeItemById starts a repository
 * collection; each emission replaces the cached checklist and turns its items into list rows in
 * uiState. Reordering and deleting first change that cached checklist and the rows, then persist
 * through the repository. One-shot actions such as navigation, menus and dialogs go out through
 * uiEvents. Actions that use the checklist id or name act on an empty default checklist until the
 * first emission arrives.
 */
package nl.quavinia.feature_library.ui.checklists.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.ui_defaults.BaseViewModel
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.user.QuaviniaUser
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.checklists.details.adapter.ChecklistItemListItem

class ChecklistDetailsViewModel(
    private val checklistRepository: ChecklistRepository,
    private val ownerService: OwnerService,
) : BaseViewModel() {

    /**
     * The single active collection: it is replaced on each new observe call and stopped by
     * cancelObserving.
     */
    private var collectingJob: Job? = null

    private val _uiState = MutableStateFlow(ChecklistDetailsUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is lost.
     */
    private val _uiEvents: MutableSharedFlow<ChecklistDetailsUIEvent> = MutableSharedFlow()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * Mutated in place by onItemMoved and deleteItem, so the list rows and later repository calls
     * see the local order before the store does.
     */
    private var checklist: QuaviniaChecklist = QuaviniaChecklist()

    /**
     * Recomputed only when openMenu runs, so the menu should read it after that call.
     */
    var isDeleteAvailable = true
        private set

    fun observeItemById(id: String?) {
        // A null or empty id is ignored, and the loading state stays unchanged.
        if (!id.isNullOrEmpty()) {
            setLoadingState(true)
            collectChecklistWithId(id)
        }
    }

    private fun collectChecklistWithId(id: String) {
        // Cancelling the earlier job first keeps two collections from overwriting checklist in
        // turn.
        collectingJob?.cancel()
        collectingJob = viewModelScope.launch {
            checklistRepository.observeById(id).collect {
                checklist = it
                mapListItems(it.items)
                setLoadingState(false)
            }
        }
    }

    /**
     * Only updates local state; the new order is written once, in onItemDrop, not on every
     * intermediate move.
     */
    fun onItemMoved(items: List<QuaviniaChecklistItem>) {
        checklist.items = items
        mapListItems(items)
    }

    fun openChecklistItem(checklistItem: QuaviniaChecklistItem?) {
        emitEvent(
            ChecklistDetailsUIEvent.OpenChecklistItem(
                checklistItem = checklistItem,
                checklist = checklist,
            )
        )
    }

    fun onItemDrop() {
        launch {
            checklistRepository.updateItemsIndexes(checklist.items)
        }
    }

    fun navigationPop() {
        emitEvent(ChecklistDetailsUIEvent.Navigation.Pop)
    }

    fun openMenu() {

        val owner = ownerService.getOwner()

        // Deleting is allowed in a personal workspace or for team admins
        isDeleteAvailable = (owner is QuaviniaUser || (owner is QuaviniaTeam && owner.userMember?.roles?.contains(
            QuaviniaMemberRole.ADMIN
        ) ?: false))

        emitEvent(ChecklistDetailsUIEvent.OpenMenu)
    }

    fun openArchiveDialog() {
        emitEvent(ChecklistDetailsUIEvent.OpenArchiveDialog)
    }

    fun openEditDialog() {
        emitEvent(ChecklistDetailsUIEvent.OpenEditDialog(checklist))
    }

    /**
     * Pop is emitted even when the checklist has no id and nothing is deleted.
     */
    fun archive() {
        launch {
            val id = checklist.id
            if (id != null) {
                checklistRepository.delete(id)
            }

            emitEvent(ChecklistDetailsUIEvent.Navigation.Pop)
        }
    }

    /**
     * position must index the current items. For example, [A, B, C] with position 1 leaves [A, C]
     * on screen before B is deleted in the repository.
     */
    fun deleteItem(position: Int) {
        launch {
            val checklistItems = checklist.items.toMutableList()
            val item = checklistItems[position]
            checklistItems.removeAt(position)
            checklist.items = checklistItems
            mapListItems(checklistItems)
            checklistRepository.deleteItem(item)
        }
    }

    private fun setLoadingState(isInitLoading: Boolean = false) {
        _uiState.update {
            it.copy(
                isLoading = isInitLoading
            )
        }
    }

    fun cancelObserving() {
        try {
            collectingJob?.cancel()
        } catch (ignore: Exception) {
        }
    }

    private fun emitEvent(event: ChecklistDetailsUIEvent) {
        launch {
            _uiEvents.emit(event)
        }
    }

    /**
     * Reads checklist.name for the title, so checklist must be assigned before this call.
     */
    private fun mapListItems(items: List<QuaviniaChecklistItem>) {

        val listItems = items.map {
            ChecklistItemListItem(
                title = it.title,
                desc = it.description,
                iconPlaceholderRes = R.drawable.library_ic_movable_item,
                item = it
            )
        }

        _uiState.update {
            it.copy(
                items = listItems,
                title = checklist.name
            )
        }
    }
}
