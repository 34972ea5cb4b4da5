/*
 * Immutable snapshot of the sheet: its input rows, a checklist item and whether the remove button
 * shows. The defaults describe an empty sheet.
 */
package nl.quavinia.feature_library.ui.sheets.checklist_item

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem

data class UIState(
    val items: List<BaseListItem> = emptyList(),
    val checklistItem: QuaviniaChecklistItem = QuaviniaChecklistItem(),
    val isRemoveButtonVisible: Boolean = false,
)
