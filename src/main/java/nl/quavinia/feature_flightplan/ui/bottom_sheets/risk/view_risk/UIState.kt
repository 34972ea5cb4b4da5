/*
 * Immutable state for the view-risk sheet, holding the analysis to display, null until setup.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk

import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis

data class UIState(
    val riskAnalysis: QuaviniaRiskAnalysis? = null,
)
