/*
 * These are one-off events for the controller setup dialog, and Dismiss is the only one.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup

sealed interface ControllerSetupEvent {
    object Dismiss : ControllerSetupEvent
}
