/*
 * Lists five camera modes; Gson serializes each one as its lowercase annotated string rather than
 * its uppercase constant name.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class CameraModes {
    @SerializedName("wide")
    WIDE,
    @SerializedName("zoom")
    ZOOM,
    @SerializedName("normal")
    NORMAL,
    @SerializedName("thermal")
    THERMAL,
    @SerializedName("msx")
    MSX,
}
