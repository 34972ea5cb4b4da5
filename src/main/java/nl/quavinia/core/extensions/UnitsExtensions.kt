/*
 * Formats a distance in metres through a string resource. toInt truncates, so 12.9 becomes 12.
 */
package nl.quavinia.core.extensions

import nl.quavinia.core.R
import nl.quavinia.core.resourceprovider.ResourceProvider

fun Double.getUnitDistanceMString(resourceProvider: ResourceProvider): String {
    return resourceProvider.getString(R.string.core_unit_distance_m, this.toInt())
}
