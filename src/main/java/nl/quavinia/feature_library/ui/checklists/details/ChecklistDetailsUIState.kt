/*
 * Immutable snapshot of the checklist details screen. The defaults give an empty, untitled state
 * that is not loading.
 */
package nl.quavinia.feature_library.ui.checklists.details

import nl.quavinia.feature_library.ui.checklists.details.adapter.ChecklistItemListItem

data class ChecklistDetailsUIState(
    val items: List<ChecklistItemListItem> = emptyList(),
    val title: String = "",
    val isLoading: Boolean = false
)
