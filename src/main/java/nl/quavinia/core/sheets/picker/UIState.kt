/*
 * Picker sheet state: a title and a selected integer, defaulting to empty and zero.
 */
package nl.quavinia.core.sheets.picker

data class UIState(
    val title: String = "",
    val selectedValue: Int = 0,
)
