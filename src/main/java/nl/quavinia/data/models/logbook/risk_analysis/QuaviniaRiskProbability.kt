/*
 * Five likelihood levels, each with a factor from 1 to 5 used in the risk product and a string
 * resource for display. find scans the levels linearly to map a stored number back to a level.
 */
package nl.quavinia.data.models.logbook.risk_analysis

import nl.quavinia.data.R

enum class QuaviniaRiskProbability(val value: Int, val stringRes: Int) {
    Rare(1, R.string.data_riskScore_rare),
    Unlikely(2, R.string.data_riskScore_unlikely),
    Possible(3, R.string.data_riskScore_possible),
    Likely(4, R.string.data_riskScore_likely),
    AlmostCertain(5, R.string.data_riskScore_almost_certain),
    ;

    companion object {
        /**
         * Null or unmatched codes fall back to Rare.
         */
        fun find(code: Int?): QuaviniaRiskProbability {
            if (code == null) return Rare
            for (probability in values())
                if (probability.value == code) return probability
            return Rare
        }
    }
}
