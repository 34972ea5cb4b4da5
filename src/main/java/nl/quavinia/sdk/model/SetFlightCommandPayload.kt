/*
 * Pairs a required flight id with its commands; neither may be null.
 */
package nl.quavinia.sdk.model

data class SetFlightCommandPayload(
    var id: String,
    var commands: FlightCommands,
)
