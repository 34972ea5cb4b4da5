/*
 * One-shot view-model signals that close the sheet or show a string resource.
 */
package nl.quavinia.feature_library.ui.sheets.checklist_item

sealed interface UIEvent {
    object Dismiss : UIEvent
    data class Message(val resId: Int) : UIEvent
}
