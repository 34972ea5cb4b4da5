/*
 * Holds billing and subscription details in which every field is nullable and defaults to null, so
 * an instance can be built with no arguments.
 */
package nl.quavinia.sdk.model

/**
 * Numeric fields are typed as Number, so callers convert them, for example with toLong(), before
 * doing arithmetic or comparisons.
 */
data class QueryStripeSubscriptionResponse(
    var billingEmail: String? = null,

    var billingName: String? = null,

    var currency: String? = null,

    var startDate: Number? = null,

    var collectionMethod: String? = null,

    var subscriptionFeeInCents: Number? = null,

    var subscriptionInterval: String? = null,

    var subscriptionIntervalCount: Number? = null,

    var productName: String? = null,

    var canceled: Boolean? = null,

    var currentSubscriptionPeriodEnd: Number? = null
)
