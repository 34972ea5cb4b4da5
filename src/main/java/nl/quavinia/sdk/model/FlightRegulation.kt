/*
 * Groups a regulation's title and description with its detail entries.
 */
package nl.quavinia.sdk.model

data class FlightRegulation(
    var title: String? = null,
    var description: String? = null,
    var details: List<FlightRegulationDetail>? = null
)
