/*
 * Immutable state for a searchable item list: all items, a filtered subset, query, title and
 * display flags.
 */
package nl.quavinia.core.sheets.search

import nl.quavinia.core.adapterdelegates.items.GenericListItem

/**
 * Unless passed, filteredItems defaults to the given items, so a new state shows every item
 * unfiltered.
 */
data class UIState(
    val items: List<GenericListItem<*>> = emptyList(),
    val filteredItems: List<GenericListItem<*>> = items,
    val query: String = "",
    val title: String = "",
    val enableSearch: Boolean = true,
    val showDoneButton: Boolean = true,
    val isLoading: Boolean = false,
)
