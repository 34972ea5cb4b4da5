/*
 * One-shot signals from the view model to the dialog.
 */
package nl.quavinia.feature_flightplan.ui.timer.open_dji

sealed interface UIEvent {
    object Dismiss : UIEvent
}
