/*
 * Converts a notification query response into a QuaviniaNotification, mapping the raw type and
 * sentiment through the model enums' toModel functions. The DTO type is Unit, so toDto yields no
 * payload.
 */
package nl.quavinia.data.transformers.user

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.user.QuaviniaNotification
import nl.quavinia.data.models.user.QuaviniaNotificationAsset
import nl.quavinia.data.models.user.NotificationSentiment
import nl.quavinia.data.models.user.NotificationType
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryNotificationResponse

class NotificationMapper : Transformer<QueryNotificationResponse, QuaviniaNotification, Unit> {
    override fun toResponseModel(response: Response<QueryNotificationResponse>): Response<QuaviniaNotification> {
        return super.toResponseModel(response)
    }

    override fun toModel(entity: QueryNotificationResponse): QuaviniaNotification {
        return QuaviniaNotification(entity.id).apply {
            type = NotificationType.toModel(entity.notificationType)
            // A missing read flag counts as read: null becomes true.
            isRead = entity.read ?: true
            title = entity.title
            body = entity.body
            asset = entity.asset?.let {
                QuaviniaNotificationAsset(id = it.id, avatar = it.avatar)
            }
            // Sentiment falls back to Neutral only when the response has none. The type has no
            // such fallback and goes to NotificationType.toModel as received.
            sentiment = entity.sentiment?.let {
                NotificationSentiment.toModel(it)
            } ?: NotificationSentiment.Neutral
        }
    }

    override fun toDto(model: QuaviniaNotification) {
    }
}
