/*
 * Holds the risk analysis shown by the view-risk sheet in a StateFlow. setup fills it on the first
 * call only; later calls are ignored, so an existing state is never replaced.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis

class ViewRiskViewModel : ViewModel() {
    private var hasSetupFinished = false
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun setup(riskAnalysis: QuaviniaRiskAnalysis) {
        if(hasSetupFinished) return
        _uiState.value = UIState(
            riskAnalysis = riskAnalysis,
        )
        hasSetupFinished = true
    }
}
