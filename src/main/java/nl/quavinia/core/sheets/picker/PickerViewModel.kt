/*
 * Holds the picker sheet's state and actions. setup seeds the UI state, confirm callback and
 * option list once. onValueChange then updates the selected value. onConfirmClick hands that value
 * to the callback and then asks the view to close through a Dismiss event.
 */
package nl.quavinia.core.sheets.picker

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

class PickerViewModel : ViewModel() {
    /**
     * Makes repeated setup calls no-ops so they cannot overwrite the current selection or
     * callback.
     */
    private var hasSetupFinished = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Has no replay, so a Dismiss emitted while no collector is subscribed is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    var values: List<ValueMapper> = emptyList()
        private set

    private var callback: (value: Int) -> Unit = {}

    fun onValueChange(value: Int) {
        _uiState.update { it.copy(selectedValue = value) }
    }

    fun onConfirmClick() {
        // The callback runs before dismiss. Before setup it is the empty default and does nothing.
        callback(_uiState.value.selectedValue)
        dismiss()
    }

    fun dismiss() {
        viewModelScope.launch { _uiEvents.emit(UIEvent.Dismiss) }
    }

    fun setup(state: UIState, callback: (value: Int) -> Unit, values: List<ValueMapper>) {
        // Only the first setup call takes effect
        if (hasSetupFinished) return

        _uiState.update { state }
        this.callback = callback
        this.values = values

        hasSetupFinished = true
    }

}
