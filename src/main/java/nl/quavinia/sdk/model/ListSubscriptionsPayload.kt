package nl.quavinia.sdk.model

/**
 * Subscription list query payload
 *
 */
data class ListSubscriptionsPayload(

    /**
     * Id for Subscription queries
     */
    var id: kotlin.String,

    /**
     * Pagination limit
     */
    var limit: kotlin.Int? = null,

    /**
     * Pagination offset
     */
    var offset: kotlin.Int? = null,

    /**
     * Filter to only active subscriptions
     */
    var active: kotlin.Boolean? = null

)
