/*
 * User input from settings rows, keyed by the row's string resource; a select carries the chosen
 * value, and a toggle carries the new state.
 */
package nl.quavinia.dji.ui.settings.model

sealed interface DjiSettingsAction {
    data class ClickAction(val itemRes: Int) : DjiSettingsAction
    data class ClickSelect(val value: String, val itemRes: Int) : DjiSettingsAction
    data class ToggleSwitch(val isChecked: Boolean, val itemRes: Int) : DjiSettingsAction
}
