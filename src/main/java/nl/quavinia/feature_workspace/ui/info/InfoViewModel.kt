/*
 * Backs the info screen: it builds a fixed list of link rows once at construction, exposes it as
 * read-only state, and turns row taps and back requests into one-shot events for the screen to
 * collect. Row titles are resolved through the resource provider.
 */
package nl.quavinia.feature_workspace.ui.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_workspace.R

class InfoViewModel(private val resourceProvider: ResourceProvider) : ViewModel() {
    /**
     * The list is built during initialization, which works because resourceProvider is a
     * constructor property and is set before this runs.
     */
    private val _uiState = MutableStateFlow(InfoUIState(items = createInfoPageItems()))
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it, so each emit is launched in viewModelScope.
     */
    private val _uiEvents = MutableSharedFlow<InfoUIEvent>()

    val uiState: StateFlow<InfoUIState> = _uiState.asStateFlow()
    val uiEvents: SharedFlow<InfoUIEvent> = _uiEvents.asSharedFlow()

    /**
     * Emits the tapped type's URL resource id as an event for the screen to resolve and open.
     */
    fun onItemClick(item: InfoItemType) {
        viewModelScope.launch {
            _uiEvents.emit(
                InfoUIEvent.VisitUrl(item.urlRes)
            )
        }
    }

    fun navigatePop() {
        viewModelScope.launch {
            _uiEvents.emit(InfoUIEvent.Pop)
        }
    }

    /**
     * The list order sets the row order on screen.
     */
    private fun createInfoPageItems(): List<SearchIconListItem<InfoItemType>> {
        return listOf(
            // Terms and conditions
            SearchIconListItem(
                title = resourceProvider.getString(R.string.info_terms_and_conditions),
                iconPlaceholderRes = R.drawable.workspace_ic_documents,
                item = InfoItemType.TERMS_AND_CONDITIONS
            ),
            // Privacy Policy
            SearchIconListItem(
                title = resourceProvider.getString(R.string.info_privacy_policy),
                iconPlaceholderRes = R.drawable.workspace_ic_documents,
                item = InfoItemType.PRIVACY_POLICY
            )
        )
    }
}
