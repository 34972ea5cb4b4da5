/*
 * Enumerates waypoint roles; Gson serializes each by its @SerializedName string, such as takeOff
 * for TAKE_OFF.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class WaypointTypes {
    @SerializedName("takeOff")
    TAKE_OFF,

    @SerializedName("waypoint")
    WAYPOINT,

    @SerializedName("rally")
    RALLY,
    @SerializedName("landing")
    LANDING
}
