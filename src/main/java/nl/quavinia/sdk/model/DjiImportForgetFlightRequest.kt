/*
 * Request carrying just the id of one flight to forget.
 */
package nl.quavinia.sdk.model

data class DjiImportForgetFlightRequest(
    var flightId: String
)
