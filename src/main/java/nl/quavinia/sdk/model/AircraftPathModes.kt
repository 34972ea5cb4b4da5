/*
 * Path directions, serialized by Gson under their annotated names.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class AircraftPathModes {
    @SerializedName("clockwise")
    Clockwise,

    @SerializedName("counterClockwise")
    CounterClockwise
}
