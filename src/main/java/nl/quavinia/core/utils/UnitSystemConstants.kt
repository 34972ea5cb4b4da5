/*
 * Defines the length unit strings for the imperial and metric systems.
 */
package nl.quavinia.core.utils

object UnitSystemConstants {
    const val IMPERIAL_PREFIX = "ft"

    const val METRIC_PREFIX = "m"
}
