/*
 * Lists the one-shot events the view model emits; Dismiss closes the dialog.
 */
package nl.quavinia.feature_workspace.ui.profile.deactivate

sealed interface UIEvent {
    object Dismiss : UIEvent
}
