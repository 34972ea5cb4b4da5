/*
 * Wraps one required, non-null id string.
 */
package nl.quavinia.sdk.model

data class DeleteSubscriptionPayload(
    var id: String
)
