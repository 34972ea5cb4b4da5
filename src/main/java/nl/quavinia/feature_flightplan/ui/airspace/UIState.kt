/*
 * Screen state holding one flag, hidden by default until in-progress flights exist.
 */
package nl.quavinia.feature_flightplan.ui.airspace

data class UIState(
    val isRestoreVisible: Boolean = false
)
