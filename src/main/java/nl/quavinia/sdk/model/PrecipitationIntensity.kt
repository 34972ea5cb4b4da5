/*
 * Grades precipitation intensity; Gson writes each level as a quoted numeric string, with UNKNOWN
 * written as -1.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class PrecipitationIntensity {
    @SerializedName("-1")
    UNKNOWN,
    @SerializedName("0")
    NONE,
    @SerializedName("1")
    LIGHT,
    @SerializedName("2")
    MODERATE,
    @SerializedName("3")
    HEAVY
}
