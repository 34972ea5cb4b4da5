package nl.quavinia.sdk.model

/**
 * Response for a flight command query
 */
data class QueryFlightCommandResponse(
        /**
         * Flight commands
         */
        var commands: FlightCommandsResponse
)
