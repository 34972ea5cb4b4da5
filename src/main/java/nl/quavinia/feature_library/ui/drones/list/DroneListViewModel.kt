/*
 * Adds drone behaviour to the generic library list model. It turns drones into list rows and
 * filters the loaded items with a case-insensitive query. On a row click it emits either an error
 * message or a navigation event carrying the drone's id.
 */
package nl.quavinia.feature_library.ui.drones.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListUIEvent
import nl.quavinia.feature_library.ui.base.list.LibraryListViewModel

class DroneListViewModel(
    droneService: DroneService,
    ownerService: OwnerService,
) : LibraryListViewModel<QuaviniaDrone>(droneService, ownerService) {

    override fun onListItemClick(item: QuaviniaDrone) {
        // Events are emitted inside viewModelScope, so the coroutine is cancelled when the model
        // is cleared.
        viewModelScope.launch {
            val id = item.id
            // A drone without an id cannot be opened, so the open-drone error message is emitted
            // instead of a navigation event.
            if (id == null) {
                emitEvent(LibraryListUIEvent.Message(R.string.library_error_openDrone))
                return@launch
            }
            emitEvent(LibraryListUIEvent.Navigation.Open(id))
        }
    }

    /**
     * filter also calls this with its matches. The serial becomes each row's description, and a
     * missing image id becomes an empty icon source.
     */
    override fun mapListItems(entity: List<QuaviniaDrone>): List<SearchDescListItem<QuaviniaDrone>> {
        // Each drone becomes one row; a drone without an id is keyed by its name.
        return entity.map { item ->
            SearchDescListItem(
                title = item.name,
                desc = item.serial,
                iconPlaceholderRes = nl.quavinia.core.R.drawable.core_ic_drone,
                id = item.id ?: item.name,
                item = item,
                iconBg = nl.quavinia.core.R.drawable.core_bg_neutral,
                iconSrc = item.imageId ?: ""
            )
        }
    }

    override fun filter(query: String) {
        // A drone matches when the query appears, ignoring case, in its name, model, serial or
        // manufacturer. Every string contains an empty query, so an empty query keeps all items.
        // For example, query "x1" keeps a drone with serial "SN-X100".
        val entities = items.filter {
            ((it as QuaviniaDrone).name.contains(query, true)
                    || it.model.contains(query, true)
                    || it.serial.contains(query, true)
                    || it.manufacturer.contains(query, true))
        }
        // The state is swapped inside update with the mapped matches and the query, and both flags
        // between them are passed as false.
        _uiState.update { it.copy(mapListItems(entities), false, false, query) }
    }
}
