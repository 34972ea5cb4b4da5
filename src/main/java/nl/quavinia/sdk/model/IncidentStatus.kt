/*
 * Lists incident statuses; Gson maps each constant to its lower-camel-case SerializedName string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class IncidentStatus {
    @SerializedName("underReview")
    UnderReview,
    @SerializedName("completed")
    Completed,
}
