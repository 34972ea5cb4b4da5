/*
 * Builds the controller tab's settings list by delegating to the controller settings builder.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem

suspend fun DjiSettingsViewModel.controllerSettingsDeferred(): List<BlockSettingsListItem> =
    controllerSettingsBuilder.buildControllerSettings()
