/*
 * Builds the drone tab's settings list by delegating to the drone settings builder.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem

suspend fun DjiSettingsViewModel.droneSettingsDeferred(): List<BlockSettingsListItem> =
    droneSettingsBuilder.buildDroneSettings()
