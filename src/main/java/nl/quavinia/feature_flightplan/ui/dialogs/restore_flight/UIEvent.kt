/*
 * One-shot signals from the view model to the dialog; Dismiss closes it.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight

sealed interface UIEvent {
    object Dismiss : UIEvent
}
