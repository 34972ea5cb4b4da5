/*
 * Lists notification sentiments, which Gson maps to and from their lowercase names, such as
 * "warning" for Warning.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class NotificationSentiment {
    @SerializedName("positive") Positive,
    @SerializedName("neutral") Neutral,
    @SerializedName("negative") Negative,
    @SerializedName("warning") Warning
}
