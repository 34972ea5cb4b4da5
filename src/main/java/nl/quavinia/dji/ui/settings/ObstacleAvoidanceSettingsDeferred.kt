/*
 * Builds the obstacle avoidance tab's settings list through buildObstacleAvoidanceSettings from
 * the builder package.
 */
package nl.quavinia.dji.ui.settings

import nl.quavinia.dji.ui.settings.builder.buildObstacleAvoidanceSettings
import nl.quavinia.dji.ui.settings.model.BlockSettingsListItem

suspend fun DjiSettingsViewModel.obstacleAvoidanceSettingsDeferred(): List<BlockSettingsListItem> =
    buildObstacleAvoidanceSettings()
