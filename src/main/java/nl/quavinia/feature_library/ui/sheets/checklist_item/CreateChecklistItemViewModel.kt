/*
 * Backs a sheet for creating or editing one checklist item. setup stores the item, the parent
 * checklist and the dismiss callback, then publishes the input rows and the remove-button flag
 * through uiState. Text edits are written straight into the held item, and save or delete send it
 * to the checklist repository from viewModelScope. Results reach the view as one-shot UIEvents:
 * Dismiss on success, or a Message with an error string when save returns no data. setup must run
 * before save, because save does nothing without a checklist.
 */
package nl.quavinia.feature_library.ui.sheets.checklist_item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.models.team.QuaviniaMemberRole
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.user.QuaviniaUser
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.sheets.adapter.items.InputField
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputLargeListItem
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputListItem

class CreateChecklistItemViewModel(
    private val resourceProvider: ResourceProvider,
    private val checklistRepository: ChecklistRepository,
    private val ownerService: OwnerService,
) : ViewModel() {

    // private data
    private var isSetupFinished = false
    /**
     * Only the latest state is kept; buildListItems replaces the rows and the remove-button flag
     * in one update.
     */
    private val _uiState = MutableStateFlow(UIState())
    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    private var checklist: QuaviniaChecklist? = null

    // public data
    val uiState = _uiState.asStateFlow()
    val uiEvents = _uiEvents.asSharedFlow()
    var onDismiss: () -> Unit = {}
    /**
     * Edited in place by onTextChanged and passed as is to save and delete.
     */
    private var checklistItem: QuaviniaChecklistItem = QuaviniaChecklistItem()

    fun setup(initItem: QuaviniaChecklistItem?, initChecklist: QuaviniaChecklist?, dismissCallback: () -> Unit) {
        // Only the first call stores its arguments; every call rebuilds the rows.
        if (!this.isSetupFinished) {
            this.isSetupFinished = true
            // A null initItem keeps the current item, which the sheet then treats as a new one.
            this.checklistItem = initItem ?: this.checklistItem
            this.onDismiss = dismissCallback
            this.checklist = initChecklist
        }

        this.buildListItems()
    }

    /**
     * Returns the same mutated item; uiState is not re-emitted, so the rows keep the text they got
     * in setup.
     */
    fun onTextChanged(text: String, field: InputField): QuaviniaChecklistItem {
        when (field) {
            InputField.Name -> this.checklistItem.title = text
            InputField.Desc -> this.checklistItem.description = text
            else -> {}
        }

        return this.checklistItem
    }

    fun dismiss() {
        // The callback runs first; the Dismiss event follows in a launched coroutine.
        this.onDismiss()
        this.emitEvent(UIEvent.Dismiss)
    }

    fun save() {
        viewModelScope.launch {
            // Without a checklist from setup, save returns silently.
            val checklist = this@CreateChecklistItemViewModel.checklist ?: return@launch

            val result = this@CreateChecklistItemViewModel.checklistRepository.setItem(this@CreateChecklistItemViewModel.checklistItem, checklist)
            // Success is judged only by a non-null data field on the result.
            if (result.data != null) {
                this@CreateChecklistItemViewModel.dismiss()
            } else {
                emitEvent(UIEvent.Message(resId = R.string.library_checklist_item_error_could_not_create))
            }
        }
    }

    fun delete() {
        viewModelScope.launch {
            // Dismisses once deleteItem returns, without looking at its result.
            this@CreateChecklistItemViewModel.checklistRepository.deleteItem(this@CreateChecklistItemViewModel.checklistItem)
            this@CreateChecklistItemViewModel.dismiss()
        }
    }

    private fun buildListItems() {
        val owner = this.ownerService.getOwner()

        val items = listOf(
            LibraryInputListItem(
                text = this@CreateChecklistItemViewModel.checklistItem.title,
                hint = this.resourceProvider.getString(R.string.library_checklist_item_hint_title),
                inputField = InputField.Name
            ),
            LibraryInputLargeListItem(
                text = this@CreateChecklistItemViewModel.checklistItem.description,
                hint = this.resourceProvider.getString(R.string.library_checklist_item_hint_desc),
                inputField = InputField.Desc
            ),
        )

        // A null or empty id marks an unsaved item, which has nothing to remove.
        val isExistingItem = !this.checklistItem.id.isNullOrEmpty()
        // A user owner may always edit and delete. A team owner may only if its user member has
        // ADMIN; null roles give null, and == true turns that into false.
        val canEditAndDelete = when (owner) {
            is QuaviniaUser -> true
            is QuaviniaTeam -> owner.userMember?.roles?.contains(QuaviniaMemberRole.ADMIN) == true
            else -> false
        }
        val isRemoveButtonVisible = isExistingItem && canEditAndDelete

        // copy leaves the other state fields, such as checklistItem, unchanged.
        this._uiState.update { it.copy(items = items, isRemoveButtonVisible = isRemoveButtonVisible) }
    }

    private fun emitEvent(event: UIEvent) {
        // Launched so callers need not suspend; emit waits for any active collectors.
        viewModelScope.launch {
            this@CreateChecklistItemViewModel._uiEvents.emit(event)
        }
    }
}
