/*
 * Request bundling an owner, flight strings and their crew for import.
 */
package nl.quavinia.sdk.model

data class DjiImportFlightsRequest(
    var owner: String,
    var flights: List<String>,
    var crew: DJIFlightCrew
)
