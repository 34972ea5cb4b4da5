/*
 * Pairs a required id with an optional avatar that defaults to null.
 */
package nl.quavinia.sdk.model

data class NotificationAsset(
    var id: String,
    var avatar: String? = null
)
