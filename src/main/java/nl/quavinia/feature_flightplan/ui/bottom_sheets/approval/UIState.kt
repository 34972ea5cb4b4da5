/*
 * Everything the sheet renders: adapter rows and title, empty until setApproval runs.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.approval

import nl.quavinia.core.adapterdelegates.BaseListItem

data class UIState(
    val list: List<BaseListItem> = listOf(),
    val title: String = "",
)
