package nl.quavinia.sdk.model

/**
 * Payload to setup a new subscription.
 */
data class SetupSubscriptionPayload(var id: String, var priceType: SubscriptionPriceType)
