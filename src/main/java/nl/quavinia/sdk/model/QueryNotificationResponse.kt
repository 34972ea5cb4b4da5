/*
 * Mutable data class for one notification: id is required, while every other field is nullable and
 * defaults to null.
 */
package nl.quavinia.sdk.model

data class QueryNotificationResponse (

  var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var asset: NotificationAsset? = null,
    var read: Boolean? = null,
    var title: String? = null,
    var body: String? = null,
    var notificationType: NotificationType? = null,
    var sentiment: NotificationSentiment? = null

)
