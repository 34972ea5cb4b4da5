/*
 * Lists platform kinds; Gson maps each constant to and from its lowercase SerializedName string.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class PlatformType {
    @SerializedName("mapture")
    Mapture,
    @SerializedName("hoverseen")
    Hoverseen,
    @SerializedName("heisha")
    Heisha,
    @SerializedName("dji")
    Dji
}
