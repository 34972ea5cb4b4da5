/*
 * Immutable snapshot of the missions screen: the selected tab, list items, loading flags and
 * placeholder texts.
 */
package nl.quavinia.feature_flightplan.ui.missions

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsTab

/**
 * A default instance starts on the Calendar tab with no items, isInitLoading true, isLoading false
 * and the placeholder hidden.
 */
data class MissionsUIState(
    val selectedTab: MissionsTab = MissionsTab.Calendar,
    val items: List<BaseListItem> = emptyList(),
    val isLoading: Boolean = false,
    val isInitLoading: Boolean = true,
    val isPlaceholderVisible: Boolean = false,
    val placeholderTitle: String = "",
    val placeholderDesc: String = ""
)
