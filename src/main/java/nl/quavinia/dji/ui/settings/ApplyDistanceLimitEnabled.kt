/*
 * Rebuilds a tab's settings list after the distance limit changes. When the limit is enabled, a
 * maximum distance item from the drone settings builder goes right after the distance limit item
 * of the drone behavior section. The list is then stored in the field for the current tab and
 * emitted as the current settings.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem
import nl.quavinia.dji.ui.settings.model.DjiSettingsTab

/**
 * When enabled, inserts the maximum distance item right after the "Distance limit" item
 * of the "Drone behavior" section, then stores and emits the settings for the current tab.
 */
suspend fun DjiSettingsViewModel.applyDistanceLimitEnabled(
    isEnabled: Boolean,
    filteredSettings: List<BlockSettingsListItem>,
    currentSettingsTab: DjiSettingsTab,
) {
    val newSettings = if (!isEnabled) {
        filteredSettings
    } else {
        filteredSettings.mapIndexed { _, section ->
            if (section.id == "Drone behavior") {
                val items = section.settingsItems.toMutableList()
                // If no item has that id, indexOfFirst gives -1, so the new item is inserted at
                // position 0 of the section.
                val distanceLimitIndex = items.indexOfFirst { it.id == "Distance limit" }
                droneSettingsBuilder.buildMaximumDistanceItem()?.let {
                    items.add(distanceLimitIndex + 1, it)
                }
                section.copy(settingsItems = items)
            } else {
                section
            }
        }
    }
    // Tabs not listed here update no stored field, but the list is still emitted below.
    when (currentSettingsTab) {
        DjiSettingsTab.Drone -> droneSettings = newSettings
        DjiSettingsTab.ObstacleAvoidance -> obstacleAvoidanceSettings = newSettings
        DjiSettingsTab.Controller -> controllerSettings = newSettings
        DjiSettingsTab.Gimbal -> gimbalOptionsSettings = newSettings
        DjiSettingsTab.Streaming -> livestreamingOptionsSettings = newSettings
        DjiSettingsTab.GeneralSettings -> generalSettings = newSettings
        else -> {}
    }
    _currentSettings.tryEmit(newSettings)
}
