package nl.quavinia.data.models.logbook.risk_analysis

import nl.quavinia.data.R

/**
 * Carries no number of its own. QuaviniaRiskAnalysis derives it from severity × probability
 * thresholds.
 */
enum class QuaviniaRiskScore(val stringRes: Int) {
    Acceptable(R.string.data_riskScore_acceptable),
    Moderate(R.string.data_riskScore_moderate),
    Unacceptable(R.string.data_riskScore_unacceptable),
    ;
}
