package nl.quavinia.sdk.model

/**
 * Payload for a flight query
 */
data class QueryFlightPayload(
        /**
         * The flight identifier to query
         */
        var id: String,
        /**
         * User on behalf of which this query is made
         */
        var requestUserId: String? = null,
        /**
         * Indicates if this is a service call
         */
        var isServiceCall: Boolean? = null,
        /**
         * Include incidents in the response
         */
        var incidents: Boolean? = null,
        /**
         * Include documents in the response
         */
        var documents: Boolean? = null,
        /**
         * Include media in the response
         */
        var media: Boolean? = null,
        /**
         * Include capabilities in the response
         */
        var capabilities: Boolean? = null,
        /**
         * Include telemetry in the response
         */
        var telemetry: Boolean? = null,
        /**
         * Include livestreams in the response
         */
        var livestreams: Boolean? = null,
        /**
         * Include tags in the response
         */
        var tags: Boolean? = null
)
