/*
 * Pairs one detail's name with its text; either may be null.
 */
package nl.quavinia.sdk.model

data class FlightRegulationDetail(
    var name: String? = null,
    var text: String? = null
)
