package nl.quavinia.sdk.model

/**
 * Payload for a flight template query
 */
data class QueryFlightTemplatePayload(
        /**
         * The flight template identifier to query
         */
        var id: String
)
