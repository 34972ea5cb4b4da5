/*
 * Base for calibration view models: subclasses publish screen state through the protected state
 * flow and handle the dialog's button in onButtonClicked. closeCalibration sends a one-time Close
 * event to the dialog.
 */
package nl.quavinia.dji.ui.calibration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class CalibrationViewModel : ViewModel() {

    protected val _screenStateFlow = MutableStateFlow(CalibrationUiState())
    val screenStateFlow: StateFlow<CalibrationUiState> = _screenStateFlow.asStateFlow()

    /**
     * This flow has no replay or buffer, so a Close emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _eventsFlow = MutableSharedFlow<CalibrationEvent>()
    val eventsFlow: SharedFlow<CalibrationEvent> = _eventsFlow.asSharedFlow()

    abstract fun onButtonClicked()

    protected fun closeCalibration() {
        viewModelScope.launch {
            _eventsFlow.emit(CalibrationEvent.Close)
        }
    }
}
