/*
 * Lists the states a flight can be in. Gson writes and parses each constant as the string in its
 * SerializedName, so a constant can be renamed without changing the JSON value.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class FlightStatus {
    @SerializedName("draft")
    Draft,
    @SerializedName("inReview")
    InReview,
    @SerializedName("rejected")
    Rejected,
    @SerializedName("ready")
    Ready,
    @SerializedName("inProgress")
    InProgress,
    @SerializedName("completed")
    Completed,
    @SerializedName("canceled")
    Canceled,
    @SerializedName("aborted")
    Aborted,
    @SerializedName("failed")
    Failed
}
