/*
 * Bridges the lights UI and the lights manager: it exposes the manager's state flow, starts the
 * manager listening on construction, and relays each message the manager reports for an update as
 * a UI event.
 */
package nl.quavinia.dji.widgets.ui.lights

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.quavinia.dji.services.lights.DjiLightsManager
import nl.quavinia.dji.services.lights.DroneLightsState
import nl.quavinia.dji.services.lights.LightControlType

class Dji5LightsControlViewModel(private val djiLightsManager: DjiLightsManager) : ViewModel()  {

    val lightsState: SharedFlow<DroneLightsState> = djiLightsManager.subscribeToLightsState()

    /**
     * Created with no replay or buffer, so a message emitted while nothing collects uiEvents is
     * dropped.
     */
    private val _uiEvents = MutableSharedFlow<LightsControlUIEvent>()
    val uiEvents: SharedFlow<LightsControlUIEvent> = _uiEvents.asSharedFlow()

    init {
        djiLightsManager.listenToLightsState()
    }

    fun setLightControl(type: LightControlType, isEnabled: Boolean) {
        djiLightsManager.updateDJILightState(type, isEnabled) {
            viewModelScope.launch { _uiEvents.emit(LightsControlUIEvent.Message(it)) }
        }
    }
}
