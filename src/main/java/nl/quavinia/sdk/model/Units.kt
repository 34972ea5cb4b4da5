/*
 * Measurement system choice, which Gson serializes as lowercase "metric" or "imperial".
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Units {
    @SerializedName("metric") Metric,
    @SerializedName("imperial") Imperial
}
