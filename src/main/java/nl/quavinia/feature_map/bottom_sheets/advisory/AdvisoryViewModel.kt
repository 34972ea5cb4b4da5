/*
 * Holds the advisory sheet's state as a StateFlow that starts with an empty UIState. setup
 * replaces that state with one that wraps the given advisory, and collectors then receive it.
 */
package nl.quavinia.feature_map.bottom_sheets.advisory

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.feature_map.bottom_sheets.advisory.adapter.UIState

class AdvisoryViewModel : ViewModel() {

    private var hasSetupFinished: Boolean = false
    private val _uiState: MutableStateFlow<UIState> = MutableStateFlow(UIState())

    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun setup(advisory: QuaviniaAdvisory) {
        if (hasSetupFinished) return

        // A StateFlow does not emit a value equal to its current one.
        _uiState.value = UIState(advisory)
    }
}
