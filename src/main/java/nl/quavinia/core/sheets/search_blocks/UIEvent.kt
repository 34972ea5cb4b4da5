/*
 * One-off events from the view model to the sheet; Dismiss is the only one.
 */
package nl.quavinia.core.sheets.search_blocks

sealed interface UIEvent {
    object Dismiss : UIEvent
}
