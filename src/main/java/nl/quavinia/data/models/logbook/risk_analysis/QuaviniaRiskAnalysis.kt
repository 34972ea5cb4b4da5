/*
 * Holds one risk entry: a probability and severity before and after a measure, plus the scores
 * derived from them. The score fields are only recomputed in measureRiskScore, so it must be
 * called after any of the four inputs change. copyFrom copies every constructor field but not id.
 * Because id lives in the class body, it is left out of equals, hashCode and copy, and a copy()
 * gets a new UUID from init.
 */
package nl.quavinia.data.models.logbook.risk_analysis

import java.util.UUID

data class QuaviniaRiskAnalysis(
    var title: String = "",
    var desc: String = "",
    var measure: String = "",
    var probability: QuaviniaRiskProbability = QuaviniaRiskProbability.Rare,
    var severity: QuaviniaRiskSeverity = QuaviniaRiskSeverity.Insignificant,
    var probabilityAfterMeasure: QuaviniaRiskProbability = QuaviniaRiskProbability.Rare,
    var severityAfterMeasure: QuaviniaRiskSeverity = QuaviniaRiskSeverity.Insignificant,
    var initRiskScore: QuaviniaRiskScore = QuaviniaRiskScore.Acceptable,
    var finalRiskScore: QuaviniaRiskScore = QuaviniaRiskScore.Acceptable,
) {
    var id = ""

    init {
        id = UUID.randomUUID().toString()
    }

    fun measureRiskScore() {
        initRiskScore = convertToScore(severity.value, probability.value)
        // An acceptable initial risk needs no measure, so the after-measure values are reset
        if (initRiskScore == QuaviniaRiskScore.Acceptable) {
            severityAfterMeasure = QuaviniaRiskSeverity.Insignificant
            probabilityAfterMeasure = QuaviniaRiskProbability.Rare
        }
        // After the reset above, the final score is 1 × 1 = 1, which is Acceptable.
        finalRiskScore = convertToScore(severityAfterMeasure.value, probabilityAfterMeasure.value)
    }

    fun copyFrom(riskAnalysis: QuaviniaRiskAnalysis): QuaviniaRiskAnalysis {
        this.title = riskAnalysis.title
        this.desc = riskAnalysis.desc
        this.measure = riskAnalysis.measure
        this.probability = riskAnalysis.probability
        this.severity = riskAnalysis.severity
        this.probabilityAfterMeasure = riskAnalysis.probabilityAfterMeasure
        this.severityAfterMeasure = riskAnalysis.severityAfterMeasure
        this.initRiskScore = riskAnalysis.initRiskScore
        this.finalRiskScore = riskAnalysis.finalRiskScore
        return this
    }

    /**
     * The product runs from 1 to 25. For example, Minor(2) × Possible(3) = 6 gives Moderate, 5
     * gives Acceptable, and Moderate(3) × Likely(4) = 12 gives Unacceptable.
     */
    private fun convertToScore(severity: Int, probability: Int): QuaviniaRiskScore {
        val score = severity * probability
        return when {
            score < 6 -> QuaviniaRiskScore.Acceptable
            score < 11 -> QuaviniaRiskScore.Moderate
            else -> QuaviniaRiskScore.Unacceptable
        }
    }
}
