/*
 * Builds the list items once, when the view model is created, from resourceProvider's package
 * info. Those items and the click callback sit together in one StateFlow. A click reads the
 * callback from the current state value and does nothing if no callback has been set. Dismiss
 * requests go out as one-shot events on a SharedFlow.
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji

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
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.dji_package.DjiPackage
import nl.quavinia.feature_flightplan.ui.timer.open_dji.adapter.DjiPackageListItem

class OpenDjiViewModel(
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    init {
        _uiState.update { it.copy(items = mapDjiApps()) }
    }

    fun setCallback(callback: (DjiPackage) -> Unit) {
        _uiState.update { it.copy(callback = callback) }
    }

    fun onListItemClick(djiPackage: DjiPackage) {
        uiState.value.callback?.invoke(djiPackage)
    }

    fun dismiss() {
        // emit suspends, so it runs in viewModelScope.
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Dismiss)
        }
    }

    /**
     * Keeps the source order, making one item per entry with its label, icon and package; an empty
     * source gives an empty list.
     */
    private fun mapDjiApps(): List<BaseListItem> {
        return ArrayList<BaseListItem>().apply {
            addAll(
                resourceProvider.djiPackageInfoList.map {
                    DjiPackageListItem(it.label, it.icon, it.djiPackage)
                }
            )
        }
    }
}
