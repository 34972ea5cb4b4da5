/*
 * Holds the state of a searchable list of blocks and passes item clicks to a callback supplied by
 * the caller. Call setup first: it seeds the state and stores the dismiss flag and the callback,
 * and later calls do nothing. setItems and filter each replace the state in one atomic update, so
 * the item lists and the query change together. dismiss sends a one-off event that observers of
 * uiEvents receive.
 */
package nl.quavinia.core.sheets.search_blocks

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
import nl.quavinia.core.adapterdelegates.items.BlockListItem

class SearchBlockViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so a Dismiss emitted while nothing is collecting is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    var dismissOnClick: Boolean = false

    /**
     * The default is a no-op, so a click before setup does nothing.
     */
    private var callback: (Any) -> Unit = {}

    fun onClick(item: Any) {
        callback.invoke(item)
    }

    /**
     * The query already in the state is kept, so filteredItems is rebuilt against what the user
     * has typed.
     */
    fun setItems(items: List<BlockListItem<*>>) {
        _uiState.update {
            it.copy(
                items = items,
                filteredItems = filter(items = items, query = it.query)
            )
        }

    }

    fun filter(query: String) {
        _uiState.update {
            it.copy(
                filteredItems = filter(items = it.items, query = query),
                query = query
            )
        }
    }

    fun dismiss() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }

    // Returns a copy holding every item; the query is not applied.
    private fun filter(
        items: List<BlockListItem<*>>,
        query: String
    ): List<BlockListItem<*>> {
        return items.filter { true }
    }

    /**
     * Only the first call to setup takes effect, so a later call keeps the original state and
     * callback.
     */
    private var isSetupFinished = false
    fun setup(state: UIState, dismissOnClick: Boolean, callback: (Any) -> Unit) {
        if (isSetupFinished) {
            return
        }

        // The whole state is replaced, so any items or query set before this call are discarded.
        _uiState.update { state }
        this.dismissOnClick = dismissOnClick
        this.callback = callback

        isSetupFinished = true
    }
}
