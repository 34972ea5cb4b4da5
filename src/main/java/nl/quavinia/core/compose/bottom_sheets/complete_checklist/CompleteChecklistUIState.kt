/*
 * Holds the sheet's immutable display state, plus a nested mutable bundle with a checklist, its
 * flight status and two callbacks.
 */
package nl.quavinia.core.compose.bottom_sheets.complete_checklist

import nl.quavinia.core.adapterdelegates.items.CheckableWithDescListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus

/**
 * Every property has a default, so a bare instance has empty text and items, complete and delete
 * visible, and loading off.
 */
data class CompleteChecklistUIState(
    val checklistName: String = "",
    val checklistDesc: String = "",
    val lastUpdated: String = "",
    val items: List<CheckableWithDescListItem<QuaviniaChecklistItem>> = emptyList(),
    val readMode: Boolean = false,
    val btnLoading: Boolean = false,
    val completeVisible: Boolean = true,
    val deleteVisible: Boolean = true,
) {
    /**
     * Fields are var, and both callbacks default to no-ops, so an omitted callback does nothing.
     */
    data class InitialState(
        var checklist: QuaviniaChecklist,
        var flightStatus: QuaviniaFlightStatus?,
        var onCompleteCallback: (QuaviniaChecklist) -> Unit = {},
        var onRemoveCallback: (QuaviniaChecklist) -> Unit = {},
    )
}
