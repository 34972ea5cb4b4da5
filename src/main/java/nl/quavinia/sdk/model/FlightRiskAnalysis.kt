/*
 * Records one flight risk with its measure, and severity and probability scores before and after
 * that measure; every field defaults to null.
 */
package nl.quavinia.sdk.model

data class FlightRiskAnalysis(
    var title: String? = null,
    var description: String? = null,
    var severity: Int? = null,
    var probability: Int? = null,
    var measure: String? = null,
    var severityAfterMeasure: Int? = null,
    var probabilityAfterMeasure: Int? = null
)
