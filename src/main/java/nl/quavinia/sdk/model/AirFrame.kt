/*
 * Airframe kinds; Gson maps each constant to the string in its SerializedName annotation.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class AirFrame {
    @SerializedName("fixedWing")
    FixedWing,

    @SerializedName("rotary")
    Rotary,

    @SerializedName("vtol")
    Vtol,

    @SerializedName("tethered")
    Tethered
}
