/*
 * Holds the serial the user is typing and checks it when the user confirms. The current values go
 * out as ControllerSetupState on a state flow, and one-shot commands go out as
 * ControllerSetupEvent on a shared flow. setupConfirmCallback must run before confirm, or the
 * serial goes to the default no-op.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.manual_controller_setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.feature_flightplan.R

internal class ManualControllerSetupViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ControllerSetupState())
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<ControllerSetupEvent>()
    val uiEvents: SharedFlow<ControllerSetupEvent> = _uiEvents.asSharedFlow()

    private var confirmCallback: (String) -> Unit = {}

    /**
     * Only a non-empty serial reaches the callback and triggers Dismiss. For example, "" sets the
     * error and leaves the dialog open, while "A1" calls callback("A1") and then emits Dismiss.
     */
    fun confirm() {
        if (isSerialValid()) {
            confirmCallback(_uiState.value.serial)
            dismiss()
        }
    }

    fun updateSerial(serial: String) {
        _uiState.update { it.copy(serial = serial) }
    }

    fun dismiss() {
        emitEvent(ControllerSetupEvent.Dismiss)
    }

    private fun isSerialValid(): Boolean {
        // The error is set on a copy and published in a single update, so collectors see it
        // together with the serial; a later valid confirm resets it to null.
        val currentState = _uiState.value.copy()

        val validationError = currentState.serial.isEmpty()

        currentState.serialError = R.string.flightplan_dialog_manual_setup_error_serial.takeIf { validationError }

        _uiState.update { currentState }

        return currentState.serialError == null
    }

    private fun emitEvent(event: ControllerSetupEvent) {
        // emit suspends, so it runs in viewModelScope; this lets confirm and dismiss return to the
        // UI at once.
        viewModelScope.launch { _uiEvents.emit(event) }
    }

    fun setupConfirmCallback(callback: (String) -> Unit) {
        confirmCallback = callback
    }
}
