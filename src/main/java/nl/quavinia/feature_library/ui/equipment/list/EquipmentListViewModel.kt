/*
 * Supplies the equipment behaviour of the generic library list view model: clicks become UI
 * events, and search narrows the rows. Clicks are handled inside viewModelScope, so events are
 * emitted from a coroutine. Filtering reads the items held by the base class and writes the mapped
 * subset and the query into the UI state.
 */
package nl.quavinia.feature_library.ui.equipment.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListUIEvent
import nl.quavinia.feature_library.ui.base.list.LibraryListViewModel

class EquipmentListViewModel(
    equipmentService: EquipmentService,
    ownerService: OwnerService
) : LibraryListViewModel<QuaviniaEquipment>(equipmentService, ownerService) {

    override fun onListItemClick(item: QuaviniaEquipment) {
        viewModelScope.launch {
            val id = item.id
            // An item without an id cannot be opened, so an error message is emitted instead of a
            // navigation event.
            if (id == null) {
                emitEvent(
                    LibraryListUIEvent.Message(R.string.library_error_openEquipment)
                )
                return@launch
            }
            emitEvent(
                LibraryListUIEvent.Navigation.Open(id)
            )
        }
    }

    // Equipment without an id falls back to its name as the item key
    override fun mapListItems(entity: List<QuaviniaEquipment>) =
        entity.map { equipment ->
            SearchDescListItem(
                equipment.name,
                equipment.serial ?: "",
                nl.quavinia.core.R.drawable.core_ic_equipment,
                equipment.id ?: equipment.name,
                equipment,
                nl.quavinia.core.R.drawable.core_bg_neutral,
                equipment.imageId ?: ""
            )
        }

    /**
     * When search is used.
     */
    override fun filter(query: String) {
        // Matches a case-insensitive substring of the name only. For example, the query "dRiL"
        // keeps "Drill press" but drops an item whose serial alone contains "drill".
        val filtered = items.filter { item ->
            item.name.contains(query, ignoreCase = true)
        }
        _uiState.update { state ->
            state.copy(mapListItems(filtered), false, false, query)
        }
    }
}
