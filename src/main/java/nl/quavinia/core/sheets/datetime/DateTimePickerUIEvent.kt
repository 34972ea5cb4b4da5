/*
 * Dismiss is the only event, and the fragment closes on it.
 */
package nl.quavinia.core.sheets.datetime

sealed interface DateTimePickerUIEvent {
    object Dismiss : DateTimePickerUIEvent
}
