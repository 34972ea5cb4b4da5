/*
 * One-off events for the list sheet; only Dismiss exists.
 */
package nl.quavinia.core.sheets.list

sealed interface ListSheetUIEvent {
    object Dismiss : ListSheetUIEvent
}
