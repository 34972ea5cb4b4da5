/*
 * Suspending accessor that returns getSignalLostBehaviourItem's select item, or null, unchanged.
 */
package nl.quavinia.dji.ui.settings.builder

import nl.quavinia.dji.ui.settings.model.SelectListItem

suspend fun DroneSettingsBuilder.awaitSignalLostItem(): SelectListItem? = getSignalLostBehaviourItem()
