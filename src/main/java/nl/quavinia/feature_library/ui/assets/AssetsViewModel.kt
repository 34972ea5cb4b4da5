/*
 * Backs the library assets screen. On creation it builds three searchable icon rows (drones,
 * batteries, equipment) with localized titles and publishes them through uiState. It also turns a
 * selected LibraryEntity into a one-shot navigation event on uiEvents. State lives in a StateFlow
 * that always holds the latest list, while events travel through a SharedFlow with no replay.
 */
package nl.quavinia.feature_library.ui.assets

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
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.model.LibraryEntity

class AssetsViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Having no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it. That is why each navigate method emits from its
     * own viewModelScope coroutine.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    /**
     * Starts with an empty list and is filled once from the init block; new collectors get the
     * current value at once.
     */
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    init {
        buildListItems()
    }

    fun onEntitySelected(entity: LibraryEntity) {
        // Checklist and Documents map to Unit, so selecting them emits no event and the screen
        // stays where it is.
        when (entity) {
            LibraryEntity.Drone -> navigateDrones()
            LibraryEntity.Battery -> navigateBatteries()
            LibraryEntity.Equipment -> navigateEquipment()
            LibraryEntity.Checklist,
            LibraryEntity.Documents,
            -> Unit
        }
    }

    private fun navigateBatteries() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Batteries)
        }
    }

    private fun navigateEquipment() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Eqiupment)
        }
    }

    private fun navigateDrones() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.Navigation.Drones)
        }
    }

    /**
     * Builds the rows in display order drones, batteries, equipment, each pairing a string
     * resolved through resourceProvider with a core drawable and its entity. It writes the
     * finished list into uiState before returning it, and copy keeps any other UIState fields
     * unchanged.
     */
    private fun buildListItems(): List<SearchIconListItem<LibraryEntity>> {
        return buildList {
            add(
                SearchIconListItem(
                    title = resourceProvider.getString(R.string.library_drones),
                    iconPlaceholderRes = CoreR.drawable.core_ic_drone,
                    item = LibraryEntity.Drone,
                )
            )
            add(
                SearchIconListItem(
                    title = resourceProvider.getString(R.string.library_batteries),
                    iconPlaceholderRes = CoreR.drawable.core_ic_batteries,
                    item = LibraryEntity.Battery,
                )
            )
            add(
                SearchIconListItem(
                    title = resourceProvider.getString(R.string.library_equipment),
                    iconPlaceholderRes = CoreR.drawable.core_ic_equipment,
                    item = LibraryEntity.Equipment,
                )
            )
        }.also { list ->
            _uiState.update { it.copy(listItems = list) }
        }
    }
}
