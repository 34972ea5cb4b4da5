/*
 * Holds the editable copy of one risk analysis for the add-risk sheet in a StateFlow. setup seeds
 * the state with the analysis and an optional save callback, and updateRisk then rewrites its text
 * fields. Callers must call setup before updateRisk.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis

class AddRiskViewModel : ViewModel() {
    private var hasSetupFinished = false
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun setup(
        quaviniaRiskAnalysis: QuaviniaRiskAnalysis,
        onSaveClick: ((riskAnalysis: QuaviniaRiskAnalysis) -> Unit)?
    ) {
        // Only the first call takes effect. Later calls keep the current state, including any
        // edits already made through updateRisk.
        if(hasSetupFinished) return
        _uiState.value = UIState(
            riskAnalysis = quaviniaRiskAnalysis,
            onSaveClicked = onSaveClick,
        )
        hasSetupFinished = true
    }

    fun updateRisk(title: String, description: String, mitigationMeasures: String) {
        // If setup has not run, riskAnalysis is null, so the safe-call copy yields null and the
        // state stays empty. Probabilities, severities and scores are carried over unchanged by
        // copy.
        _uiState.update { state ->
            val riskAnalysis = state.riskAnalysis?.copy(
                title = title,
                desc = description,
                measure = mitigationMeasures
            )
            state.copy(
                riskAnalysis = riskAnalysis
            )
        }
    }
}
