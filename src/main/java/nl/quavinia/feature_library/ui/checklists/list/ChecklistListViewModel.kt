/*
 * Supplies checklist data to the generic library list view model, which is built from the
 * checklist repository and owner service. Each checklist becomes a search list item showing its
 * name, its localized type label and the checklist icon. A click emits an open-navigation event
 * with the checklist id, and a search rebuilds the shown items from a name filter.
 */
package nl.quavinia.feature_library.ui.checklists.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_library.ui.base.list.LibraryListUIEvent
import nl.quavinia.feature_library.ui.base.list.LibraryListViewModel

class ChecklistListViewModel(
    checklistRepository: ChecklistRepository, ownerService: OwnerService,
    private val resourceProvider: ResourceProvider
) :
    LibraryListViewModel<QuaviniaChecklist>(checklistRepository, ownerService) {
    override fun onListItemClick(item: QuaviniaChecklist) {
        viewModelScope.launch {
            // A checklist whose id is null emits no event, so clicking it opens nothing.
            item.id?.let {
                _uiEvents.emit(LibraryListUIEvent.Navigation.Open(it))
            }
        }
    }

    override fun mapListItems(entityList: List<QuaviniaChecklist>) = entityList.map {
        SearchDescListItem(
            it.name,
            resourceProvider.getString(it.type.resId),
            R.drawable.core_ic_checklists,
            it.id ?: "",
            it
        )
    }

    override fun filter(query: String) {
        _uiState.update {
            // Filters items rather than the list already in uiState, so each query starts again
            // from every checklist. Matching ignores case and an empty query keeps all of them,
            // e.g. "SAFE" keeps "Site safety check".
            it.copy(items = mapListItems(items.filter {
                it.name.contains(query, ignoreCase = true)
            }))
        }
    }
}
