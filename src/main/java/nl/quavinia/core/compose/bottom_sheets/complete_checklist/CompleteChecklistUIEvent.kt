/*
 * Sealed event type for this bottom sheet, with one case, Dismiss.
 */
package nl.quavinia.core.compose.bottom_sheets.complete_checklist

sealed interface CompleteChecklistUIEvent {
    object Dismiss : CompleteChecklistUIEvent
}
