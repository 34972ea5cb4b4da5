/*
 * Lists flight states; Gson's SerializedName maps each constant to and from its annotated string,
 * so JSON carries those strings, not the constant names.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class SetFlightAllowedStates {
    @SerializedName("draft")
    Draft,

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
    Failed,
}
