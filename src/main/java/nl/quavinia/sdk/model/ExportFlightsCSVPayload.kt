/*
 * Carries an id with optional flight ids and a list filter.
 */
package nl.quavinia.sdk.model

data class ExportFlightsCSVPayload(
    var id: String? = null,
    var flightIds: List<String>? = null,
    var filter: ListFlightsFilter? = null
) {
}
