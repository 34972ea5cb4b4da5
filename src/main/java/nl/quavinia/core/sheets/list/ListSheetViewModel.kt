/*
 * Backs a list sheet: setup loads the items into uiState once and stores the click listener and
 * dismiss flag. Each click then forwards the item to that listener and may emit a Dismiss event on
 * uiEvents.
 */
package nl.quavinia.core.sheets.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.quavinia.core.adapterdelegates.items.GenericListItem

class ListSheetViewModel<T : Any> : ViewModel() {
    private var hasSetupFinished: Boolean = false
    private var dismissOnClick: Boolean = false

    private val _uiState = MutableStateFlow(ListSheetUIState())
    val uiState: StateFlow<ListSheetUIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<ListSheetUIEvent>()
    val uiEvents: SharedFlow<ListSheetUIEvent> = _uiEvents.asSharedFlow()

    private var onListItemClicked: (T) -> Unit = {}

    fun setup(
        items: List<GenericListItem<T>>,
        onListItemClickListener: (T) -> Unit,
        dismissOnClick: Boolean
    ) {
        // Only the first setup call takes effect, so later calls keep the original items, listener
        // and dismiss flag.
        if (hasSetupFinished) return

        _uiState.value = ListSheetUIState(
            items = items,
        )

        this.onListItemClicked = onListItemClickListener
        this.dismissOnClick = dismissOnClick
        this.hasSetupFinished = true
    }

    fun onListItemClicked(item: T) {
        onListItemClicked.invoke(item)
        // This runs after the listener. Emit on this unbuffered SharedFlow waits for collectors,
        // and with none subscribed the event is dropped.
        if (dismissOnClick) viewModelScope.launch { _uiEvents.emit(ListSheetUIEvent.Dismiss) }
    }
}
