/*
 * Classifies telemetry messages; Gson maps each constant to its lowercase JSON string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class TelemetryMessageType {
    @SerializedName("warning")
    Warning,
    @SerializedName("info")
    Info,
    @SerializedName("error")
    Error
}
