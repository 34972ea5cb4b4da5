/*
 * Holds a confirm dialog's texts and callbacks as state and turns button clicks into a Dismiss
 * event. init sets the state once, and each click runs the matching callback, if any, then emits
 * Dismiss.
 */
package nl.quavinia.core.custom_views.dialogs.confirm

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

class ConfirmViewModel : ViewModel() {

    /**
     * Lets init take effect only once, so later calls keep the first state.
     */
    private var hasInitFinished = false

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun onCancelClick() {
        uiState.value.cancelCallback?.invoke()
        emitEvent(UIEvent.Dismiss)
    }

    fun onConfirmClick() {
        uiState.value.callback?.invoke()
        emitEvent(UIEvent.Dismiss)
    }

    private fun emitEvent(event: UIEvent) {
        // With no replay or buffer, a Dismiss emitted while nothing collects is dropped.
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    fun init(state: UIState) {
        if (hasInitFinished) return
        _uiState.update { state }
        hasInitFinished = true
    }

}
