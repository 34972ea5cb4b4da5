package nl.quavinia.sdk.model

/**
 * Request for a flight command query
 */
data class QueryFlightCommandRequest(
        /**
         * Flight id
         */
        var id: String
)
