/*
 * Keeps the map style bottom sheet's state in a StateFlow and forwards user choices to callbacks
 * stored in that same state. A caller seeds the toggles, styles, selected theme and both callbacks
 * once through init. Later selections update the flow and then invoke those callbacks, and
 * updateToggles replaces the toggle list wholesale. Before init runs, the callbacks are the no-op
 * defaults from UIState.
 */
package nl.quavinia.feature_map.bottom_sheets.style

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.feature_map.bottom_sheets.style.adapter.model.TogglesListItem

class MapStyleViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private var hasInitFinished = false

    fun init(initialUIState: UIState) {
        // Repeat calls are ignored, so any state changed since the first call is kept.
        if (hasInitFinished) return

        _uiState.update {
            it.copy(
                toggles = initialUIState.toggles,
                styles = initialUIState.styles,
                selectedStyle = initialUIState.selectedStyle,
                onStyleSelected = initialUIState.onStyleSelected,
                onToggleChecked = initialUIState.onToggleChecked,
            )
        }

        hasInitFinished = true
    }

    fun selectStyle(mapTheme: QuaviniaMapTheme) {
        _uiState.update {
            it.copy(selectedStyle = mapTheme)
        }
        // The callback is read from the state after the update, so it is the one supplied through
        // init.
        uiState.value.onStyleSelected.invoke(mapTheme)
    }

    fun selectToggle(toggle: LayerToggle) {
        // The callback gets the toggle as passed in, before the flip. A toggle with isChecked
        // false is reported as false, while the list then holds it as true.
        uiState.value.onToggleChecked.invoke(toggle)
        _uiState.update {
            it.copy(toggles = it.toggles.map { listedToggle ->
                if (listedToggle == toggle) {
                    listedToggle.copy(isChecked = !listedToggle.isChecked)
                } else {
                    listedToggle.copy()
                }
            })
        }
    }

    fun updateToggles(items: List<LayerToggle>) {
        _uiState.update {
            it.copy(toggles = items)
        }
    }

    fun mapToggles(toggles: List<LayerToggle>): List<TogglesListItem> {
        return toggles.map {
            TogglesListItem(
                toggle = it,
                id = it.id,
            )
        }
    }

}
