/*
 * Request carrying only the id of the flight to fetch.
 */
package nl.quavinia.sdk.model

data class DjiImportGetQuaviniaFlightRequest(
    var flightId: String
)
