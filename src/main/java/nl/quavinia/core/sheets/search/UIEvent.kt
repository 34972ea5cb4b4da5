/*
 * One-off events the view model sends to the search sheet.
 */
package nl.quavinia.core.sheets.search

sealed interface UIEvent {
    object Dismiss : UIEvent
}
