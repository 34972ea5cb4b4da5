/*
 * Collects regulations under one airspace provider; the list may be null.
 */
package nl.quavinia.sdk.model

data class FlightRegulationSet(
    var airspaceProvider: String? = null,
    var regulations: List<FlightRegulation>? = null
)
