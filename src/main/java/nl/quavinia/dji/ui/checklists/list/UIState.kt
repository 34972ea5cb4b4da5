/*
 * Screen state holding the rendered checklist rows, which stay empty until the flight has
 * checklists.
 */
package nl.quavinia.dji.ui.checklists.list

import nl.quavinia.dji.ui.checklists.list.adapter.DjiChecklistListItem

data class UIState(
    val items: List<DjiChecklistListItem> = emptyList(),
)
