/*
 * Data class carrying one mutable url string, compared by value.
 */
package nl.quavinia.sdk.model

data class SetupSubscriptionResponse(var url: String)
