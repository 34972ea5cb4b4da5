/*
 * Pairs a display title with the integer value it stands for.
 */
package nl.quavinia.core.sheets.picker

data class ValueMapper(val title: String, val value: Int)
