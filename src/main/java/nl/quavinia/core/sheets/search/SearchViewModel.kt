/*
 * Holds the search sheet's state in a `StateFlow` and its dismiss requests in a `SharedFlow`.
 * `setup` seeds the title, items and flags once, and the `hasSetupFinished` guard makes later
 * calls no-ops. Every change to the items or the query recomputes `filteredItems` from the full
 * item list.
 */
package nl.quavinia.core.sheets.search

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
import nl.quavinia.core.adapterdelegates.items.GenericListItem

class SearchViewModel<T> : ViewModel() {
    /**
     * Only `setup` assigns it.
     */
    var dismissOnClick: Boolean = false
        private set
    private var hasSetupFinished = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    private var onSearchItemClickedListener: (Any) -> Unit = {}

    /**
     * Calls the listener given to `setup`; before `setup` it does nothing.
     */
    fun onSearchItemClickedListener(item: Any) = this.onSearchItemClickedListener.invoke(item)

    fun setup(initUIState: UIState, dismissOnClick: Boolean, onSearchItemClickedListener: (Any) -> Unit) {
        if (hasSetupFinished) return
        // Keeps the current query and `isLoading`, and filters the new items with that query.
        _uiState.update { state ->
            state.copy(
                    items = initUIState.items,
                    filteredItems = filter(initUIState.items, state.query),
                    title = initUIState.title,
                    enableSearch = initUIState.enableSearch,
                    showDoneButton = initUIState.showDoneButton,
            )
        }
        this.onSearchItemClickedListener = onSearchItemClickedListener
        this.dismissOnClick = dismissOnClick
        hasSetupFinished = true
    }

    fun setItems(items: List<GenericListItem<*>>) {
        _uiState.update { state ->
            state.copy(
                    items = items,
                    filteredItems = filter(items, state.query),
            )
        }
    }

    fun filter(query: String) {
        // Skips recomputing when the text is unchanged, for example when the field is refilled
        // with the same query.
        if (query == _uiState.value.query) return
        _uiState.update { state ->
            state.copy(
                    filteredItems = filter(state.items, query),
                    query = query,
            )
        }
    }

    fun dismiss() {
        // The flow has no replay or buffer, so a `Dismiss` emitted while nothing collects is
        // dropped.
        viewModelScope.launch { _uiEvents.emit(UIEvent.Dismiss) }
    }

    fun setIsLoading(isLoading: Boolean) {
        _uiState.update { state ->
            state.copy(isLoading = isLoading)
        }
    }

    private fun filter(items: List<GenericListItem<*>>, query: String): List<GenericListItem<*>> {
        // For example, query "ap" keeps "Apple" and "grape". An empty query keeps every item,
        // since every title contains "".
        return items.filter { item -> item.title.contains(query, ignoreCase = true) }
    }

}
