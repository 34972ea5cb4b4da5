/*
 * One-time events for the sheet: a string resource message or a dismissal.
 */
package nl.quavinia.feature_library.ui.sheets.checklist

sealed interface UIEvent {
    data class Message(val resId: Int) : UIEvent
    object Dismiss : UIEvent
}
