/*
 * Backs a sheet that creates or edits a checklist. setup stores the starting checklist and the
 * dismiss callback once, then publishes three list items built from it into uiState: a name input,
 * a type picker and a purpose input. The edit callbacks write into that same checklist object and
 * return it, without rebuilding the items. save checks the name, then the purpose, sends the
 * checklist with the owner id to the repository, and dismisses on success. Validation and save
 * errors go out as one-shot message events.
 */
package nl.quavinia.feature_library.ui.sheets.checklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.sheets.adapter.items.InputField
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryChecklistTypeListItem
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputLargeListItem
import nl.quavinia.feature_library.ui.sheets.adapter.items.LibraryInputListItem

class CreateChecklistViewModel(
    private val resourceProvider: ResourceProvider,
    private val checklistRepository: ChecklistRepository,
    private val ownerService: OwnerService
) : ViewModel() {
    /**
     * Lets setup initialise only once; later calls keep the edited checklist and callback and just
     * rebuild the items.
     */
    private var isSetupFinished = false
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    var checklist = QuaviniaChecklist()
    var onDismiss: () -> Unit = { }

    fun setup(initChecklist: QuaviniaChecklist? = null, dismissCallback: () -> Unit) {
        if (!isSetupFinished) {
            isSetupFinished = true
            onDismiss = dismissCallback
            checklist = initChecklist ?: QuaviniaChecklist()
        }
        buildListItems()
    }

    /**
     * Fields other than Name and Desc are ignored, and the returned value is the same checklist
     * instance, now changed.
     */
    fun onTextChanged(text: String, field: InputField) : QuaviniaChecklist {
        checklist.apply {
            when (field) {
                InputField.Name -> name = text
                InputField.Desc -> purpose = text
                else -> {}
            }
        }
        return checklist
    }

    fun onTypeSelected(type : QuaviniaChecklistType) : QuaviniaChecklist {
        checklist.apply {
            this.type = type
        }
        return checklist
    }

    fun save() {
        viewModelScope.launch {
            val owner = ownerService.getOwner()?.id

            // No owner, or an owner whose id is null or empty, ends save without any message.
            if (owner.isNullOrEmpty()) return@launch

            // The name is checked before the purpose, so when both are empty only the name error
            // is shown; null means the input is valid.
            val stringRes = when {
                checklist.name.isEmpty() -> { // empty name
                    R.string.library_checklist_error_name_empty
                }
                checklist.purpose.isEmpty() -> {
                    R.string.library_checklist_error_purpose_empty
                }
                else -> null
            }

            stringRes?.let {
                emitEvent(UIEvent.Message(it))
                return@launch
            }

            val response = checklistRepository.update(checklist, owner)

            // A non-null data field counts as success.
            if (response.data != null) {
                dismiss()
            } else {
                emitEvent(
                    UIEvent.Message(R.string.library_checklist_error_could_not_create)
                )
            }
        }
    }

    /**
     * Runs the callback right away, while the Dismiss event is emitted later from a launched
     * coroutine.
     */
    fun dismiss() {
        onDismiss()
        emitEvent(UIEvent.Dismiss)
    }

    private fun buildListItems() {
        val listItems = listOf(
            LibraryInputListItem(
                text = checklist.name,
                hint = resourceProvider.getString(R.string.library_checklist_hint_name),
                inputField = InputField.Name
            ), LibraryChecklistTypeListItem(
                selectedValue = checklist.type
            ), LibraryInputLargeListItem(
                text = checklist.purpose,
                hint = resourceProvider.getString(R.string.library_checklist_hint_purpose),
                inputField = InputField.Desc
            )
        )
        _uiState.update { it.copy(items = listItems) }
    }

    /**
     * Launching lets callers that don't suspend, such as dismiss, emit, since emit itself
     * suspends.
     */
    private fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }
}
