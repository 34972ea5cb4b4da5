/*
 * One-shot events that the confirm dialog's view model sends out.
 */
package nl.quavinia.core.custom_views.dialogs.confirm

sealed interface UIEvent {
    object Dismiss: UIEvent
}
