/*
 * Backs an input sheet. The first setup call seeds the state flow, the typed text and the confirm
 * callback, and later calls are ignored. Typing only updates inputText. Confirming passes the
 * current text to the callback and then emits a Dismiss event.
 */
package nl.quavinia.core.sheets.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InputViewModel : ViewModel() {

    private var hasSetupFinished = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * With no replay, a Dismiss emitted while nothing collects is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    private var confirmCallback: (text: String) -> Unit = {}
    /**
     * Kept outside uiState, so typing never emits a new state. A rebuilt view shows this text.
     */
    var inputText = ""
        private set

    fun setup(state: UIState, callback: (text: String) -> Unit) {
        // Once setup has run, later calls return here, so typed text and the first callback are
        // kept.
        if (hasSetupFinished) return
        _uiState.update { state }
        inputText = state.input
        confirmCallback = callback

        hasSetupFinished = true
    }

    fun onConfirmClick() {
        confirmCallback(inputText)
        dismiss()
    }

    fun dismiss() {
        // emit suspends, so it runs in a coroutine tied to this view model.
        viewModelScope.launch { _uiEvents.emit(UIEvent.Dismiss) }
    }

    fun onTextChanged(text: String) {
        inputText = text
    }
}
