/*
 * Waypoint kinds; Gson maps each to its SerializedName string, not the constant name.
 */
package nl.quavinia.data.models.logbook.waypoints

import com.google.gson.annotations.SerializedName

enum class QuaviniaWaypointType {
    @SerializedName("takeOff")
    TakeOff,

    @SerializedName("land")
    Land,

    @SerializedName("waypoint")
    Waypoint
}
