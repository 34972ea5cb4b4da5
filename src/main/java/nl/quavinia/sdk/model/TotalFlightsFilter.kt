/*
 * Groups seven flight criteria, all nullable and defaulting to null, so a caller may set any
 * subset, including none.
 */
package nl.quavinia.sdk.model

data class TotalFlightsFilter(
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,
    var flightType: List<FlightType>? = null,
    var flightStatus: List<FlightStatus>? = null,
    var losType: List<LoSType>? = null,
    var hasRiskAnalysis: Boolean? = null,
    var hasNote: Boolean? = null
)
