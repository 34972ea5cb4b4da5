/*
 * Holds one shared corner radius value, 48f, used for chips.
 */
package nl.quavinia.core.utils

object ChipConstants {
    const val cornerRadius = 48f
}
