/*
 * Maps each SDK notification sentiment to the app's enum of the same name, so models can keep the
 * SDK type out of their own fields.
 */
package nl.quavinia.data.models.user

import nl.quavinia.sdk.model.NotificationSentiment as NotificationSentimentSDK

enum class NotificationSentiment {
    Positive,
    Neutral,
    Negative,
    Warning,

    ;

    companion object {
        /**
         * The when has no else branch, so a new SDK sentiment stops the build until it is mapped
         * here.
         */
        fun toModel(sentiment: NotificationSentimentSDK): NotificationSentiment {
            return when (sentiment) {
                NotificationSentimentSDK.Positive -> Positive
                NotificationSentimentSDK.Neutral -> Neutral
                NotificationSentimentSDK.Negative -> Negative
                NotificationSentimentSDK.Warning -> Warning
            }
        }
    }
}
