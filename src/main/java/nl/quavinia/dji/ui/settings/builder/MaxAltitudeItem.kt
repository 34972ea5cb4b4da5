/*
 * Suspending accessor that returns getMaxAltitudeItem's select item, or null, unchanged.
 */
package nl.quavinia.dji.ui.settings.builder

import nl.quavinia.dji.ui.settings.model.SelectListItem

suspend fun DroneSettingsBuilder.awaitMaxAltitudeItem(): SelectListItem? = getMaxAltitudeItem()
