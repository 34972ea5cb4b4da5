package nl.quavinia.sdk.model

/**
 * List of Subscriptions
 *
 */
data class ListSubscriptionsResponse(

    var subscriptions: kotlin.collections.List<QuerySubscriptionResponse>

)
