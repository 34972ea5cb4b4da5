/*
 * One-shot events the picker view model emits. Dismiss is the only one.
 */
package nl.quavinia.core.sheets.picker

sealed interface UIEvent {
    object Dismiss : UIEvent
}
