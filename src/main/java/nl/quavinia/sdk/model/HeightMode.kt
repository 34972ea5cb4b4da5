/*
 * Lists height reference modes; Gson reads and writes each constant by its SerializedName string,
 * not the Kotlin constant name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class HeightMode {
    @SerializedName("relativeToTakeoff")
    RelativeToTakeoff,
    @SerializedName("WGS84")
    WGS84,
    @SerializedName("ASL")
    ASL
}
