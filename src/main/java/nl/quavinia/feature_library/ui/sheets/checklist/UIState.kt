/*
 * Sheet state: the list items to render and a checklist, empty and new by default.
 */
package nl.quavinia.feature_library.ui.sheets.checklist

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

data class UIState(
    val items: List<BaseListItem> = emptyList(),
    val checklist: QuaviniaChecklist = QuaviniaChecklist(),
)
