/*
 * Pairs a required Number timestamp with a RoleName; neither field may be null.
 */
package nl.quavinia.sdk.model

data class TotalActiveSubscriptionsFilter(
    var timestamp: Number,
    var name: RoleName
)
