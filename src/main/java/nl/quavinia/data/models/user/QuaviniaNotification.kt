/*
 * Holds one notification; only id is required, and a new instance defaults to read with neutral
 * sentiment.
 */
package nl.quavinia.data.models.user

data class QuaviniaNotification(
    var id: String,
    var type: NotificationType? = null,
    var isRead: Boolean = true,
    var title: String? = null,
    var body: String? = null,
    var asset: QuaviniaNotificationAsset? = null,
    var sentiment: NotificationSentiment = NotificationSentiment.Neutral
)
