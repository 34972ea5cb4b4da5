/*
 * Holds the items a list sheet shows, empty until set.
 */
package nl.quavinia.core.sheets.list

import nl.quavinia.core.adapterdelegates.items.GenericListItem

data class ListSheetUIState(
    val items: List<GenericListItem<*>> = emptyList(),
)
