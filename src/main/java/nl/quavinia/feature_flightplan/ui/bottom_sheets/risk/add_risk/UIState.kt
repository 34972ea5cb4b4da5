/*
 * Immutable state for the add-risk sheet: the analysis being edited and the callback for saving
 * it, both null until setup.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk

import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis

data class UIState(
    val riskAnalysis: QuaviniaRiskAnalysis? = null,
    val onSaveClicked: ((QuaviniaRiskAnalysis) -> Unit)? = null,
)
