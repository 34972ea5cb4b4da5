/*
 * Carries a required subscriptions count, typed as Number, no default.
 */
package nl.quavinia.sdk.model

data class QueryTotalActiveSubscriptionsResponse (
    
    var subscriptions: Number
    )
