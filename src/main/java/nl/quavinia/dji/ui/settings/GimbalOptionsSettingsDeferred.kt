/*
 * Builds the gimbal tab's settings list through buildGimbalOptionsSettings from the builder
 * package.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.builder.buildGimbalOptionsSettings
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem

suspend fun DjiSettingsViewModel.gimbalOptionsSettingsDeferred(): List<BlockSettingsListItem> =
    buildGimbalOptionsSettings()
