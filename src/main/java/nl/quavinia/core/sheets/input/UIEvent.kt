/*
 * One-off events the input view model sends; only Dismiss exists.
 */
package nl.quavinia.core.sheets.input

sealed interface UIEvent {
    object Dismiss : UIEvent
}
