/*
 * Holds the rows shown by the incident info tab; the list is empty by default.
 */
package nl.quavinia.feature_flightplan.ui.incidents.tabs.info_tab

import nl.quavinia.core.adapterdelegates.BaseListItem

data class InfoTabUIState(
    val items: List<BaseListItem> = listOf(),
)
