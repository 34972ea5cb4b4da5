/*
 * Adds battery-specific behaviour to the shared library list view model, which receives the
 * battery and owner services. Batteries become searchable list rows and are filtered in memory by
 * a case-insensitive substring match on four text fields. The filtered rows and the query are
 * written into the current UI state. A click becomes a UI event: a message if the battery has no
 * id, otherwise a navigation event that opens it.
 */
package nl.quavinia.feature_library.ui.batteries.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListUIEvent
import nl.quavinia.feature_library.ui.base.list.LibraryListUIState
import nl.quavinia.feature_library.ui.base.list.LibraryListViewModel

class BatteriesListViewModel(
    batteryService: BatteryService,
    ownerService: OwnerService
) : LibraryListViewModel<QuaviniaBattery>(batteryService, ownerService) {

    override fun mapListItems(entity: List<QuaviniaBattery>): List<SearchDescListItem<QuaviniaBattery>> {
        return entity.map { battery ->
            SearchDescListItem(
                title = battery.name,
                desc = battery.serial,

                iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_batteries,
                iconBg = nl.quavinia.core.R.drawable.core_bg_neutral,

                id = battery.id ?: battery.name,
                item = battery
            )
        }
    }

    override fun filter(query: String) {
        // An empty query keeps every battery, because every string contains the empty string.
        val list: List<QuaviniaBattery> = items.filter {
            it.name.contains(query, ignoreCase = true) ||
            it.model.contains(query, ignoreCase = true) ||
            it.serial.contains(query, ignoreCase = true) ||
            it.manufacturer.contains(query, ignoreCase = true)
        }

        // Requires the current state to be a LibraryListUIState; it replaces the rows with the
        // filtered ones and records the query.
        _uiState.update { (it as LibraryListUIState<QuaviniaBattery>).copy(
            mapListItems(list),
            false,
            false,
            query
        ) }
    }

    override fun onListItemClick(item: QuaviniaBattery) {
        viewModelScope.launch {
            val id = item.id

            // A battery without an id cannot be opened, so only the error message is emitted.
            if (id == null) {
                emitEvent(LibraryListUIEvent.Message(R.string.library_error_openBattery))
                return@launch
            }

            emitEvent(LibraryListUIEvent.Navigation.Open(id))
        }
    }
}
