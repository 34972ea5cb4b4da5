/*
 * An immutable snapshot of the sheet: its full and filtered lists, the query, the title and two
 * display flags. filteredItems defaults to items.
 */
package nl.quavinia.core.sheets.search_blocks

import nl.quavinia.core.adapterdelegates.items.BlockListItem

data class UIState(
    val items: List<BlockListItem<*>> = emptyList(),
    val filteredItems: List<BlockListItem<*>> = items,
    val query: String = "",
    val title: String = "",
    val enableSearch: Boolean = true,
    val showDoneButton: Boolean = true
)
