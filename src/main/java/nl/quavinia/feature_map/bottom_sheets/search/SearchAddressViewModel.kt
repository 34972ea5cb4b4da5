/*
 * Holds the address search sheet's result list and forwards clicks and text edits to callbacks
 * supplied once through setup. The list is pushed in from outside through setSearchItems, so no
 * searching happens here.
 */
package nl.quavinia.feature_map.bottom_sheets.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.core.adapterdelegates.items.GenericListItem
import nl.quavinia.data.models.airspace.QuaviniaAddress

internal class SearchAddressViewModel : ViewModel() {
    private var hasSetupFinished: Boolean = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * These are no-ops until setup runs, so clicks or edits before then are dropped.
     */
    private var onAddressClicked: (QuaviniaAddress) -> Unit = {}
    private var onTextChanged: (text: String) -> Unit = {}

    fun setup(
        addressOnClick: (QuaviniaAddress) -> Unit,
        onTextChanged: (text: String) -> Unit
    ) {
        // Later calls are ignored, so the first callbacks and the emptied list stay in place.
        if (hasSetupFinished) return

        _uiState.value = UIState(emptyList())
        this.onAddressClicked = addressOnClick
        this.onTextChanged = onTextChanged

        hasSetupFinished = true
    }

    fun onAddressClick(address: QuaviniaAddress) {
        onAddressClicked.invoke(address)
    }

    fun onSearchTextChanged(text: String) {
        onTextChanged.invoke(text)
    }

    fun setSearchItems(searchItems: List<GenericListItem<QuaviniaAddress>>) {
        _uiState.update { it.copy(items = searchItems) }
    }
}
