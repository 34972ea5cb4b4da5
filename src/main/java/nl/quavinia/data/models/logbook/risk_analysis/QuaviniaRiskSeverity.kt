/*
 * Five impact levels, each with a factor from 1 to 5 that is multiplied by probability, and a
 * string resource for display. find maps a stored number back to a level by scanning all values.
 */
package nl.quavinia.data.models.logbook.risk_analysis

import nl.quavinia.data.R

enum class QuaviniaRiskSeverity(val value: Int, val stringRes: Int) {
    Insignificant(1, R.string.data_riskScore_insignificant),
    Minor(2, R.string.data_riskScore_minor),
    Moderate(3, R.string.data_riskScore_moderate),
    Severe(4, R.string.data_riskScore_severe),
    Catastrophic(5, R.string.data_riskScore_catastrophic),
    ;

    companion object {
        /**
         * Null or unknown codes, such as 0 or 6, fall back to Insignificant.
         */
        fun find(code: Int?): QuaviniaRiskSeverity {
            if (code == null) return Insignificant
            for (severity in values())
                if (severity.value == code) return severity
            return Insignificant
        }
    }
}
