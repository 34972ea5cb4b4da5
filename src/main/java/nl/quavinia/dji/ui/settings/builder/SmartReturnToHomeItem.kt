/*
 * Suspending accessor that returns getSmartReturnToHomeItem's switch item, or null, unchanged.
 */
package nl.quavinia.dji.ui.settings.builder

import nl.quavinia.dji.ui.settings.model.SwitchListItem

suspend fun DroneSettingsBuilder.awaitSmartReturnToHomeItem(): SwitchListItem? = getSmartReturnToHomeItem()
