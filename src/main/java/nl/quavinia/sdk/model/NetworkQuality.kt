package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class NetworkQuality {
    /**
     * Gson maps the strings "-1" to "4"; -1 marks unknown, outside the 0–4 scale.
     */
    @SerializedName("-1") UNKNOWN,
    // No signal
    @SerializedName("0") NO_SIGNAL,
    // Poor signal
    @SerializedName("1") POOR,
    // Fair signal
    @SerializedName("2") FAIR,
    // Good signal
    @SerializedName("3") GOOD,
    // Best signal
    @SerializedName("4") BEST
}
