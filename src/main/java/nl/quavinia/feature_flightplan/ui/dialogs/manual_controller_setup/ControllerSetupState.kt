/*
 * Holds the serial input for controller setup and an optional error value.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup

data class ControllerSetupState(
    val serial: String = "",
    var serialError: Int? = null
)
