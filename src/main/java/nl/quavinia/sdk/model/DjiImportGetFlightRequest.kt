/*
 * Identifies a single flight by its string id for a lookup.
 */
package nl.quavinia.sdk.model

data class DjiImportGetFlightRequest(
    var flightId: String
)
