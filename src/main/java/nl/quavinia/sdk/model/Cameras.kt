/*
 * Two camera choices: Gson writes FPV unchanged and SECONDARY as lowercase secondary.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class Cameras {
    @SerializedName("FPV")
    FPV,
    @SerializedName("secondary")
    SECONDARY,
}
