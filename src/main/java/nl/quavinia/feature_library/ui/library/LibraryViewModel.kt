/*
 * Holds the library list and turns row taps into one-shot navigation events. The list is built
 * once when the view model is created and published as a StateFlow, which gives its latest value
 * to each new collector. Navigation goes through a SharedFlow instead, so events are not replayed
 * to later collectors.
 */
package nl.quavinia.feature_library.ui.library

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
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.model.LibraryEntity
import nl.quavinia.core.R as CoreR

class LibraryViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every active collector has taken the event,
     * and the event is dropped when nobody is collecting.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Filling the state here means it already holds the rows before the fragment first collects
     * it.
     */
    init {
        buildListItems()
    }

    fun onEntitySelected(entity: LibraryEntity) {
        // Only Checklist and Documents have a branch that emits an event; the other cases do
        // nothing.
        when(entity) {
            LibraryEntity.Battery -> {
            }
            LibraryEntity.Checklist -> navigateChecklists()
            LibraryEntity.Documents -> navigateToDocuments()
            LibraryEntity.Drone -> {

            }
            LibraryEntity.Equipment -> {

            }
        }
    }

    private fun navigateToDocuments() {
        // emit is a suspend call, so it runs in a coroutine on viewModelScope, which is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Documents)
        }
    }

    private fun navigateChecklists() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Checklists)
        }
    }

    /**
     * Builds two rows, Checklists then Documents, with titles from the resource provider. It
     * writes them into the state with update, which applies the copy to the current value
     * atomically.
     */
    private fun buildListItems(): List<SearchIconListItem<LibraryEntity>> {
        val listItems = listOf(
            SearchIconListItem(
                title = resourceProvider.getString(R.string.library_checklists),
                iconPlaceholderRes = CoreR.drawable.core_ic_checklists,
                item = LibraryEntity.Checklist,
            ),
            SearchIconListItem(
                title = resourceProvider.getString(R.string.library_documents),
                iconPlaceholderRes = CoreR.drawable.core_ic_documents,
                item = LibraryEntity.Documents
            )
        )

        _uiState.update {
            it.copy(
                listItems = listItems
            )
        }

        return listItems
    }
}
